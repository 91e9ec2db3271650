/*
 * Shows a loaded native ad on MyWork. It makes the ad area transparent, reveals the placeholder
 * frame, inflates the ad layout, has MyWork.populateNativeAdFor fill it, and then makes it the
 * frame's only child.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.renmevio.videotrimmer.videoeditor.videocutter.MyWork;
import com.renmevio.videotrimmer.videoeditor.videocutter.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class MyWorkUnifiedAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final MyWork work;

    public MyWorkUnifiedAdListener(MyWork myWork) {
        this.work = myWork;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Color 0 is fully transparent in ARGB.
        work.findViewById(R.id.hybridads).setBackgroundColor(0);
        FrameLayout frameLayout = (FrameLayout) work.findViewById(R.id.fl_adplaceholder);
        frameLayout.setVisibility(View.VISIBLE);
        // A null root leaves the view unattached until addView below.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) work.getLayoutInflater().inflate(R.layout.ad_admob_unified, null);
        MyWork.populateNativeAdFor(work, unifiedNativeAd, unifiedNativeAdView);
        // Clearing first stops repeated loads from stacking ads in the frame.
        frameLayout.removeAllViews();
        frameLayout.addView(unifiedNativeAdView);
    }
}
