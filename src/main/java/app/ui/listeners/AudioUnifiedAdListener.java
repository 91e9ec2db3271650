/*
 * Shows a loaded native ad on the audio home screen. It clears the ad area's background, reveals
 * the placeholder frame, inflates the ad layout, has HomeScreenAudio.bindNativeAd fill it, and
 * then makes it the frame's only child.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.renmevio.videotrimmer.videoeditor.videocutter.HomeScreenAudio;
import com.renmevio.videotrimmer.videoeditor.videocutter.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class AudioUnifiedAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final HomeScreenAudio audio;

    public AudioUnifiedAdListener(HomeScreenAudio homeScreenAudio) {
        this.audio = homeScreenAudio;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Color 0 is fully transparent in ARGB, so the area's background disappears once an ad is
        // ready.
        audio.findViewById(R.id.hybridads).setBackgroundColor(0);
        FrameLayout frameLayout = (FrameLayout) audio.findViewById(R.id.fl_adplaceholder);
        frameLayout.setVisibility(View.VISIBLE);
        // A null root leaves the view unattached and without parent layout params until it is
        // added to the frame below.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) audio.getLayoutInflater().inflate(R.layout.ad_admob_unified, null);
        HomeScreenAudio.bindNativeAd(audio, unifiedNativeAd, unifiedNativeAdView);
        // Clearing the frame first means a later load replaces the earlier ad instead of stacking
        // on it.
        frameLayout.removeAllViews();
        frameLayout.addView(unifiedNativeAdView);
    }
}
