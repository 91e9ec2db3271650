/*
 * Logs the error code when an ad fails to load on MyWork; every other ad event keeps the default
 * AdListener behavior.
 */
package app.ui.listeners;

import app.util.Logger;

import com.renmevio.videotrimmer.videoeditor.videocutter.MyWork;

public class MyWorkBannerAdListener extends com.google.android.gms.ads.AdListener {
    public MyWorkBannerAdListener(MyWork myWork) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Logger.e("ADMOB -unified- native ads failed to load = " + i);
    }
}
