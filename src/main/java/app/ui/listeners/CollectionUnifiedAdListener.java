/*
 * Shows a loaded native ad on the collection screen. It makes the ad area's background
 * transparent, reveals the placeholder frame, inflates the ad layout, has
 * Mycollection.populateNativeAdFor fill it, and then swaps it in as the frame's only child.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.renmevio.videotrimmer.videoeditor.videocutter.Mycollection;
import com.renmevio.videotrimmer.videoeditor.videocutter.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class CollectionUnifiedAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Mycollection collection;

    public CollectionUnifiedAdListener(Mycollection mycollection) {
        this.collection = mycollection;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Color 0 is fully transparent in ARGB.
        collection.findViewById(R.id.hybridads).setBackgroundColor(0);
        FrameLayout frameLayout = (FrameLayout) collection.findViewById(R.id.fl_adplaceholder);
        frameLayout.setVisibility(View.VISIBLE);
        // With a null root the view stays unattached until addView below.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) collection.getLayoutInflater().inflate(R.layout.ad_admob_unified, null);
        Mycollection.populateNativeAdFor(collection, unifiedNativeAd, unifiedNativeAdView);
        // Removing old children first keeps only the newest ad in the frame.
        frameLayout.removeAllViews();
        frameLayout.addView(unifiedNativeAdView);
    }
}
