/*
 * Fills the About page's ad slot once a unified native ad arrives. It clears the container
 * background, shows the placeholder and inflates the ad layout. About.bindNativeAd then receives
 * both the ad and the view before the view is inserted.
 */
package app.ads.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.About;
import com.renmevio.videotrimmer.videoeditor.videocutter.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class AboutUnifiedAdLoader implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final About activity;

    public AboutUnifiedAdLoader(About activity) {
        this.activity = activity;

    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        activity.findViewById(R.id.hybridads).setBackgroundColor(Color.TRANSPARENT);
        FrameLayout frameLayout =
                (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
        frameLayout.setVisibility(View.VISIBLE);
        // Inflated with no parent, so the view joins the screen only through the addView below,
        // after it has been bound.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_admob_unified, null);
        About.bindNativeAd(activity, unifiedNativeAd, adView);
        // Old children are removed first so that a later load replaces the previous ad instead of
        // stacking beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

    }
}
