/*
 * Shows the About screen: the installed version name, and a native ad whose slot height is scaled
 * to the screen before an AdLoader requests it with the unified loader and listeners. bindNativeAd
 * is the shared routine that puts a loaded ad into its view.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.ui.AboutNativeAdListener;
import app.ads.ui.AboutUnifiedAdFailureListener;
import app.ads.ui.AboutUnifiedAdLoader;
import app.ads.ui.InterstitialAdManager;

import com.renmevio.videotrimmer.videoeditor.videocutter.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * About screen: the app's name and version, and a native ad slot.
 */
public class About extends Activity {

    /** Fills a loaded ad's headline and call to action; My Work binds its ads the same way. */
    public static void bindNativeAd(Activity screen, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // Only headline and call to action are filled, so the media view is hidden; setNativeAd
        // comes last, after the asset views are registered.
        adView.findViewById(R.id.ad_media).setVisibility(View.GONE);
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.about);
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.version)).setText(getString(R.string.version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package leaves the version label as the layout gives it.
            e.printStackTrace();
        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        FrameLayout.LayoutParams adParams = (FrameLayout.LayoutParams) findViewById(R.id.hybridads).getLayoutParams();
        // Scales the slot to 350 pixels per 1280 of screen height: a 1920-pixel screen gives 1920
        // * 350 / 1280 = 525 pixels. The change happens before the first layout, so no new layout
        // is requested.
        adParams.height = metrics.heightPixels * 350 / 1280;
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_admob_ad));
        builder.forUnifiedNativeAd(new AboutUnifiedAdLoader(this));
        builder.withAdListener(new AboutUnifiedAdFailureListener(this));
        builder.withAdListener(new AboutNativeAdListener(this)).build().loadAd(new AdRequest.Builder().build());
        InterstitialAdManager.showAd();
    }
}
