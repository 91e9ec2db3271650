/*
 * Logs the clicked position, then uses it as an index into the path list given at construction.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.Logger;

import com.renmevio.videotrimmer.videoeditor.videocutter.MyWork;

import java.util.ArrayList;

// Opens the clicked video from the list of paths.
public class MyWorkItemClickListener implements AdapterView.OnItemClickListener {
    public final ArrayList list;
    public final MyWork work;

    public MyWorkItemClickListener(MyWork work, ArrayList list) {
        this.work = work;
        this.list = list;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Logger.e(">>>VIDEO position = " + i);
        // The list must line up row for row with the adapter and hold Strings; otherwise the get
        // or the cast throws.
        MyWork.openResultFor(this.work, (String) this.list.get(i));
    }
}
