package app.ui.listeners;

import c.a.a.a.a_2;

import com.renmevio.videotrimmer.videoeditor.videocutter.HomeScreenAudio;

/**
 * Only load failures are handled, logged with their error code; other events keep the defaults.
 */
public class AudioBannerAdListener extends com.google.android.gms.ads.AdListener {
    public AudioBannerAdListener(HomeScreenAudio audio) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
        a_2.a("ADMOB -unified- native ads failed to load = ", i);
    }
}
