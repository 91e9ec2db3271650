/*
 * Logs the error code when an ad fails to load. The click override only calls the base method, so
 * clicks are unchanged. The MyWork argument is not kept.
 */
package app.ui.listeners;

import app.util.Logger;

import com.renmevio.videotrimmer.videoeditor.videocutter.MyWork;

public class MyWorkNativeAdListener extends com.google.android.gms.ads.AdListener {
    public MyWorkNativeAdListener(MyWork myWork) {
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
