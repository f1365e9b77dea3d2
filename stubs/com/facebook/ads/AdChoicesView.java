// Stand-in for the Audience Network ad SDK (an ad service, not rebuilt here): no network, no ads.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
    /**
     * Ignores the ad, unlike the SDK's view, which shows its AdChoices icon.
     */
    public AdChoicesView(Context context, NativeBannerAd ad, boolean expandable) {
        super(context);
    }
}
