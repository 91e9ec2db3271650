/*
 * SimpleCursorAdapter calls setViewValue for each bound view. For row_icon the binder sets the
 * icon through Mycollection.setSoundIconFor and returns true. For every other view it returns
 * false, so the adapter binds that column's text itself.
 */
package core.cutter.shared.ui.collection;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;

import com.renmevio.videotrimmer.videoeditor.videocutter.Mycollection;
import com.renmevio.videotrimmer.videoeditor.videocutter.R;

/**
 * Binds a sound row's icon by its kind; the text columns keep the adapter's own binding.
 */
public class RowViewBinder implements SimpleCursorAdapter.ViewBinder {
    public final Mycollection collection;

    public RowViewBinder(Mycollection collection) {
        this.collection = collection;
    }

    @Override
    public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
        if (view.getId() == R.id.row_icon) {
            Mycollection.setSoundIconFor(collection, (ImageView) view, cursor);
            return true;
        }
        return false;
    }
}
