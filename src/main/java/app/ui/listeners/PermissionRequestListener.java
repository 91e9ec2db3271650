package app.ui.listeners;

import a.b.d.a.a_2;

import android.content.DialogInterface;

import com.renmevio.videotrimmer.videoeditor.videocutter.HomeScreen;

// Asks for the stored permission when the dialog button is clicked.
public class PermissionRequestListener implements DialogInterface.OnClickListener {

    public final HomeScreen screen;
    public final String permission;
    public final int requestCode;

    /**
     * Values are fixed at construction, so every click sends the same single permission and
     * request code to a_2.a.
     */
    public PermissionRequestListener(HomeScreen homeScreen, String str, int i) {
        this.screen = homeScreen;
        this.permission = str;
        this.requestCode = i;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        a_2.a(this.screen, new String[]{this.permission}, this.requestCode);
    }
}
