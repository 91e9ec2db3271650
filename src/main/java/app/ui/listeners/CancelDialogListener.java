/*
 * Dialog button handler for ResultActivity; the activity argument is not stored.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.renmevio.videotrimmer.videoeditor.videocutter.ResultActivity;

// Closes the dialog.
public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(ResultActivity activity) {
    }

    public void onClick(DialogInterface dialog, int id) {
        // cancel() also runs any cancel listener set on the dialog before dismissing it.
        dialog.cancel();
    }
}
