/*
 * Logs the error code when an ad fails to load. The click override only calls the base method, so
 * clicks behave as in AdListener. The Mycollection argument is ignored.
 */
package app.ui.listeners;

import app.util.Logger;

import com.renmevio.videotrimmer.videoeditor.videocutter.Mycollection;

public class CollectionNativeAdListener extends com.google.android.gms.ads.AdListener {
    public CollectionNativeAdListener(Mycollection mycollection) {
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
