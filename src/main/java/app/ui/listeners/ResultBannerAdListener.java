/*
 * Logs the error code when an ad fails to load on the result screen; every other ad event keeps
 * the default AdListener behavior.
 */
package app.ui.listeners;

import app.util.Logger;

import com.renmevio.videotrimmer.videoeditor.videocutter.ResultActivity;

public class ResultBannerAdListener extends com.google.android.gms.ads.AdListener {
    public ResultBannerAdListener(ResultActivity resultActivity) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Logger.e("ADMOB -unified- native ads failed to load = " + i);
    }
}
