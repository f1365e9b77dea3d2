// Stand-in for the Audience Network ad SDK (an ad service, not rebuilt here): no network, no ads.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Empty, unlike the real SDK, which starts its own initialization here.
     */
    public static void initialize(Context context) {
    }
}
