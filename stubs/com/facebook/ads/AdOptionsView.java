// Stand-in for the Facebook Audience Network SDK (ads are not rebuilt): no ad ever loads and no listener is called.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    /**
     * Ad and layout are ignored; the SDK's view shows the AdChoices icon.
     */
    public AdOptionsView(Context context, NativeAd ad, NativeAdLayout layout) {
        super(context);
    }
}
