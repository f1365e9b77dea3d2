// Stand-in for the Audience Network ad SDK (an ad service, not rebuilt here): no network, no ads.
package com.facebook.ads;

/** Any ad object; listeners receive the ad they belong to. */
public interface Ad {
}
