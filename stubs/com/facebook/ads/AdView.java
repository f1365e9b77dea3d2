// Stand-in for the Audience Network ad SDK (an ad service, not rebuilt here): no network, no ads.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner's place in the layout; loadAd shows nothing. */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void loadAd() {
    }

    /**
     * Releases nothing, unlike the SDK's destroy.
     */
    public void destroy() {
    }
}
