/*
 * Confirm handler for the collection screen. It acts on the row where the adapter's cursor
 * currently sits: it reads the file path from "_data", deletes that file, and then deletes the
 * content entry addressed by the base URI in the audio column plus the row's "_id".
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;

import com.renmevio.videotrimmer.videoeditor.videocutter.Mycollection;
import com.renmevio.videotrimmer.videoeditor.videocutter.R;

import java.io.File;

// Deletes the file at the cursor's position and its media store entry.
public class DeleteFileListener implements DialogInterface.OnClickListener {

    public final Mycollection collection;

    public DeleteFileListener(Mycollection mycollection) {
        this.collection = mycollection;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // This reads the cursor's current position, so the cursor must already be moved to the
        // chosen row before the dialog is confirmed.
        Cursor cursor = this.collection.simpleCursorAdapter.getCursor();
        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        int findAudioColumn = this.collection.findAudioColumn(cursor);
        // -1 means findAudioColumn found no usable column, so neither the file nor the entry is
        // touched, and only the alert shows.
        if (findAudioColumn == -1) {
            this.collection.showFailureAlert(this.collection.getResources().getText(R.string.delete_failed));
        } else {
            // A failed file delete shows the alert, but the content entry is still deleted
            // afterwards.
            if (!new File(path).delete()) {
                this.collection.showFailureAlert(this.collection.getResources().getText(R.string.delete_failed));
            }
            // If the column holds X and "_id" is 42, the URI becomes "X/42".
            String uri = cursor.getString(findAudioColumn) + "/" + cursor.getString(cursor.getColumnIndexOrThrow("_id"));
            this.collection.getContentResolver().delete(Uri.parse(uri), null, null);
        }
    }
}
