package app.ui.listeners;

import c.a.a.a.a_2;

import com.renmevio.videotrimmer.videoeditor.videocutter.ResultActivity;

/**
 * Only logs load failures with their error code; the argument is not kept.
 */
public class ResultBannerAdListener extends com.google.android.gms.ads.AdListener {
    public ResultBannerAdListener(ResultActivity resultActivity) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
        a_2.a("ADMOB -unified- native ads failed to load = ", i);
    }
}
