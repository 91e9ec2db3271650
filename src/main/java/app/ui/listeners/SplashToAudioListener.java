/*
 * Click handler that opens HomeScreenAudio from the splash screen with an explicit intent. It does
 * not finish the splash screen, so closing it is left to other code.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.renmevio.videotrimmer.videoeditor.videocutter.HomeScreenAudio;
import com.renmevio.videotrimmer.videoeditor.videocutter.Splashscreen;

public class SplashToAudioListener implements View.OnClickListener {
    public final Splashscreen splashscreen;

    public SplashToAudioListener(Splashscreen splashscreen) {
        this.splashscreen = splashscreen;
    }

    public void onClick(View view) {
        Intent intent = new Intent(splashscreen, HomeScreenAudio.class);
        splashscreen.startActivity(intent);
    }
}
