/*
 * Shows a loaded native ad on the splash screen. It makes the ad area transparent, reveals the
 * placeholder frame, inflates the ad layout, has Splashscreen.populateNativeAdOn fill it, and then
 * makes it the frame's only child.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.renmevio.videotrimmer.videoeditor.videocutter.R;
import com.renmevio.videotrimmer.videoeditor.videocutter.Splashscreen;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class SplashUnifiedAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Splashscreen splashscreen;

    public SplashUnifiedAdListener(Splashscreen splashscreen) {
        this.splashscreen = splashscreen;
    }

    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Color 0 is fully transparent in ARGB.
        this.splashscreen.findViewById(R.id.hybridads).setBackgroundColor(0);
        FrameLayout frameLayout = (FrameLayout) this.splashscreen.findViewById(R.id.fl_adplaceholder);
        frameLayout.setVisibility(View.VISIBLE);
        // A null root leaves the view unattached until addView below.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.splashscreen.getLayoutInflater().inflate(R.layout.ad_admob_unified, null);
        Splashscreen.populateNativeAdOn(this.splashscreen, unifiedNativeAd, unifiedNativeAdView);
        // Clearing first stops repeated loads from stacking ads in the frame.
        frameLayout.removeAllViews();
        frameLayout.addView(unifiedNativeAdView);
    }
}
