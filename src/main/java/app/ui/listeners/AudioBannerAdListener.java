/*
 * Logs the error code when an ad fails to load; every other ad event keeps the default AdListener
 * behavior.
 */
package app.ui.listeners;

import app.util.Logger;

import com.renmevio.videotrimmer.videoeditor.videocutter.HomeScreenAudio;

public class AudioBannerAdListener extends com.google.android.gms.ads.AdListener {
    public AudioBannerAdListener(HomeScreenAudio audio) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Logger.e("ADMOB -unified- native ads failed to load = " + i);
    }
}
