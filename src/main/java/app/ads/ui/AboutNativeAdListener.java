/*
 * Ad listener for the About page that logs native ad load failures with their integer error code;
 * the click callback only defers to the base class.
 */
package app.ads.ui;

import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.About;
import com.google.android.gms.ads.AdListener;

import app.util.Logger;

public class AboutNativeAdListener extends AdListener {

    /**
     * The About page argument is accepted but not stored.
     */
    public AboutNativeAdListener(About aboutPage) {
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Logger.e("ADMOB - native ads failed to load = " + i);
    }
}
