package app.ui.listeners;

import c.a.a.a.a_2;

import com.renmevio.videotrimmer.videoeditor.videocutter.HomeScreenAudio;

/**
 * Logs load failures with their error code; the click override only delegates to the base class.
 */
public class AudioNativeAdListener extends com.google.android.gms.ads.AdListener {
    public AudioNativeAdListener(HomeScreenAudio audio) {
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        a_2.a("ADMOB - native ads failed to load = ", i);
    }
}
