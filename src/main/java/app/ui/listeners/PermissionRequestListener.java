package app.ui.listeners;

import android.content.DialogInterface;

import com.renmevio.videotrimmer.videoeditor.videocutter.HomeScreen;

// Asks for the stored permission when the dialog button is clicked.
public class PermissionRequestListener implements DialogInterface.OnClickListener {

    public final HomeScreen screen;
    public final String permission;
    public final int requestCode;

    /**
     * Values are fixed at construction, so every click sends the same single permission and
     * request code to HomeScreen.requestPermissions.
     */
    public PermissionRequestListener(HomeScreen homeScreen, String permission, int requestCode) {
        this.screen = homeScreen;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        this.screen.requestPermissions(new String[]{this.permission}, this.requestCode);
    }
}
