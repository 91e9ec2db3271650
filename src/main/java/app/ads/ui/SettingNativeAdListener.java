/*
 * Ad listener for the Setting page that logs native ad load failures together with their integer
 * error code; clicks only reach the base class.
 */
package app.ads.ui;

import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.Setting;
import com.google.android.gms.ads.AdListener;

import app.util.Logger;

public class SettingNativeAdListener extends AdListener {

    /**
     * The Setting argument is accepted here but never kept.
     */
    public SettingNativeAdListener(Setting setting) {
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
