/*
 * Click handler that dismisses the dialog given at construction; the TrimmerActivity argument is
 * unused.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.renmevio.videotrimmer.videoeditor.videocutter.TrimmerActivity;

public class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener(TrimmerActivity trimmerActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // dismiss() does not fire the dialog's cancel listener.
        dialog.dismiss();
    }
}
