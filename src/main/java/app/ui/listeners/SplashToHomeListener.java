/*
 * Click handler that opens HomeScreen from the splash screen with an explicit intent. It leaves
 * the splash screen running; nothing here finishes it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.renmevio.videotrimmer.videoeditor.videocutter.HomeScreen;
import com.renmevio.videotrimmer.videoeditor.videocutter.Splashscreen;

public class SplashToHomeListener implements View.OnClickListener {
    public final Splashscreen splashscreen;

    public SplashToHomeListener(Splashscreen splashscreen) {
        this.splashscreen = splashscreen;
    }

    public void onClick(View view) {
        Intent intent = new Intent(splashscreen, HomeScreen.class);
        splashscreen.startActivity(intent);
    }
}
