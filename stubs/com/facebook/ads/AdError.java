// Stand-in for the Audience Network ad SDK (an ad service, not rebuilt here): no network, no ads.
package com.facebook.ads;

/**
 * No code or message, unlike the SDK's.
 */
public class AdError {
}
