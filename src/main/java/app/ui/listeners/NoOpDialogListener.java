/*
 * Dialog button handler whose click does nothing, so any closing is left to the dialog itself; the
 * screen argument is unused.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.renmevio.videotrimmer.videoeditor.videocutter.Mycollection;

public class NoOpDialogListener implements DialogInterface.OnClickListener {

    public NoOpDialogListener(Mycollection mycollection) {
    }

    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
