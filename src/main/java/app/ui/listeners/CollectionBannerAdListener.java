/*
 * Logs the error code when an ad fails to load on the collection screen; every other ad event
 * keeps the default AdListener behavior.
 */
package app.ui.listeners;

import app.util.Logger;

import com.renmevio.videotrimmer.videoeditor.videocutter.Mycollection;

public class CollectionBannerAdListener extends com.google.android.gms.ads.AdListener {
    public CollectionBannerAdListener(Mycollection mycollection) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Logger.e("ADMOB -unified- native ads failed to load = " + i);
    }
}
