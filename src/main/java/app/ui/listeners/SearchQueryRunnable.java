/*
 * Runnable for Mycollection that puts a fixed text into its searchView; it must run on the UI
 * thread once searchView exists.
 */
package app.ui.listeners;

import com.renmevio.videotrimmer.videoeditor.videocutter.Mycollection;

// Pre-fills the SearchView without submitting.
public class SearchQueryRunnable implements Runnable {

    public final Mycollection collection;

    public SearchQueryRunnable(Mycollection mycollection) {
        this.collection = mycollection;
    }

    public void run() {
        this.collection.searchView.setQuery("Song Cutter", false);
    }
}
