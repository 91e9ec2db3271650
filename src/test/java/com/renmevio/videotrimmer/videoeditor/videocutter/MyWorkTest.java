/*
 * Opens MyWork through the home screen's My work tile and checks that it lists the video files in
 * external storage, newest first, and opens the tapped one. With no videos, it shows the empty
 * text instead.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyWorkTest {

    /**
     * Going through the tile gives MyWork the intent that HomeScreen actually starts.
     */
    static MyWork openFromHome() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.myWorkFrame.performClick();
        return Robolectric.buildActivity(MyWork.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void listsSavedVideosNewestFirstAndOpensTheTappedOne() throws Exception {
        File older = new File(Environment.getExternalStorageDirectory(), "first.mp4");
        File newer = new File(Environment.getExternalStorageDirectory(), "second.3gp");
        older.createNewFile();
        newer.createNewFile();
        new File(Environment.getExternalStorageDirectory(), "notes.txt").createNewFile();
        // Only the order of the two timestamps matters: second.3gp is made the newer file, and
        // notes.txt is expected to be left out of the list.
        older.setLastModified(1000000000000L);
        newer.setLastModified(1100000000000L);
        MyWork work = openFromHome();
        ListView list = (ListView) work.findViewById(R.id.videoList);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("second.3gp", list.getAdapter().getItem(0));
        assertEquals("first.mp4", list.getAdapter().getItem(1));
        assertEquals(View.GONE, work.findViewById(R.id.emptyText).getVisibility());

        // populateItems lays out the rows so performItemClick has a child view; position 1 is the
        // older file, whose full path arrives as uriPath.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(1);
        assertEquals(older.getPath(), shadowOf(work).getNextStartedActivity().getStringExtra("uriPath"));
    }

    @Test
    public void anEmptyFolderSaysThereAreNoVideos() {
        MyWork work = openFromHome();
        assertEquals(View.VISIBLE, work.findViewById(R.id.emptyText).getVisibility());
    }
}
