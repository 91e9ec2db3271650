/*
 * Runnable that ends a loading phase by revealing the list and closing the progress dialog. Both
 * views are held directly, and the Mycollection argument is unused.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ListView;

import com.renmevio.videotrimmer.videoeditor.videocutter.Mycollection;

// Shows the list and dismisses the progress dialog.
public class ShowListRunnable implements Runnable {

    public final ListView listView;
    public final ProgressDialog dialog;

    public ShowListRunnable(Mycollection mycollection, ListView listView, ProgressDialog progressDialog) {
        this.listView = listView;
        this.dialog = progressDialog;
    }

    /**
     * This touches views, so it must run on the UI thread.
     */
    public void run() {
        this.listView.setVisibility(View.VISIBLE);
        this.dialog.dismiss();
    }
}
