// Stand-in for the Audience Network ad SDK (an ad service, not rebuilt here): no network, no ads.
package com.facebook.ads;

public class AdSize {
    /**
     * No dimensions, unlike the SDK's 50-dp size.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
