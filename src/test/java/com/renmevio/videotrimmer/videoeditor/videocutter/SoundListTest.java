/*
 * Tests the sound list, Mycollection, against FakeMediaStore holding three audio rows. openList
 * reaches the list through the audio home's sound tile. waitForRows polls the list's cursor
 * adapter while idling the main looper, since the cursor may only arrive later. The other helpers
 * read row colours and pick context-menu entries. The tests cover which rows are shown and how
 * they are coloured, search, delete, and setting the default ringtone with and without the
 * write-settings right. They also cover the mail fallback and a pause during loading.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.ContentValues;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SoundListTest {
    File mp3;
    File wav;

    /**
     * Inserts one row into the external audio collection; kind names the flag column set to 1,
     * such as is_music or is_ringtone, and the returned Uri ends in the new id.
     */
    static Uri add(File file, String title, String artist, String kind) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("title", title);
        values.put("artist", artist);
        values.put("album", "Album");
        values.put(kind, 1);
        return RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        mp3 = TrimTest.fixture("tone.mp3");
        wav = new File(Environment.getExternalStorageDirectory(), "bell.wav");
        // bell.wav gets one byte so it exists on disk, while song.ogg is only added to the store
        // and never written; the list tests expect two rows, Tone and Bell.
        Files.write(wav.toPath(), new byte[] {1});
        File ogg = new File(Environment.getExternalStorageDirectory(), "song.ogg");
        add(mp3, "Tone", "Band", "is_music");
        add(wav, "Bell", "Song Cutter", "is_ringtone");
        add(ogg, "Song", "Band", "is_music");
    }

    /** Opens the sound list from the audio home screen's sound tile and waits for its rows. */
    static Mycollection openList(int rows) throws InterruptedException {
        HomeScreenAudio home = Robolectric.buildActivity(HomeScreenAudio.class).setup().get();
        home.cameraFrame.performClick();
        Mycollection list = Robolectric.buildActivity(Mycollection.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitForRows(list, rows);
        return list;
    }

    static void waitForRows(Mycollection list, int rows) throws InterruptedException {
        // Runs up to 100 rounds of a 30 ms sleep plus a looper idle, about 3 seconds, until the
        // adapter has a cursor with exactly the wanted count; the assertion after the loop reports
        // a timeout as a count mismatch.
        for (int i = 0; i < 100 && (list.simpleCursorAdapter.getCursor() == null
                || list.simpleCursorAdapter.getCount() != rows); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(rows, list.simpleCursorAdapter.getCount());
        // populateItems creates the row views so getChildAt works in the helpers below.
        shadowOf(list.getListView()).populateItems();
    }

    static int rowColour(Mycollection list, int position) {
        View row = list.getListView().getChildAt(position);
        // Each row's background is read as a ColorDrawable, and any other drawable fails the cast.
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    /** Long-presses a row and picks the context menu entry with this title. */
    static void choose(Mycollection list, int position, String entry) {
        ListView view = list.getListView();
        // A plain item click is what raises the menu here; the menu is then the latest
        // AlertDialog, and its entries are matched by their exact text.
        view.performItemClick(view.getChildAt(position), position, view.getItemIdAtPosition(position));
        ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (menu.getAdapter().getItem(i).toString().equals(entry)) {
                menu.clickOnItem(i);
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    @Test
    public void listsSupportedSoundsColouredByKindAndSearches() throws Exception {
        Mycollection list = openList(2);
        int bell = list.getResources().getColor(R.color.type_bkgnd_ringtone);
        int tone = list.getResources().getColor(R.color.type_bkgnd_music);
        // The test does not fix the row order, so either order of the ringtone and music colours
        // is accepted.
        assertTrue(rowColour(list, 0) == bell && rowColour(list, 1) == tone
                || rowColour(list, 0) == tone && rowColour(list, 1) == bell);
        // Searching Ton leaves only Tone, so the single remaining row must have the music colour.
        list.searchView.setQuery("Ton", false);
        waitForRows(list, 1);
        assertEquals(tone, rowColour(list, 0));
    }

    @Test
    public void deleteRemovesTheFileAndItsRow() throws Exception {
        Mycollection list = openList(2);
        String title = ((android.widget.TextView) list.getListView().getChildAt(0).findViewById(R.id.row_title)).getText().toString();
        // The file to check is picked from row 0's title, since the order of Tone and Bell is not
        // fixed.
        File file = title.equals("Tone") ? mp3 : wav;
        choose(list, 0, "Delete");
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForRows(list, 1);
        assertFalse(file.exists());
    }

    @Test
    public void setsTheDefaultRingtone() throws Exception {
        Mycollection list = openList(2);
        String title = ((android.widget.TextView) list.getListView().getChildAt(1).findViewById(R.id.row_title)).getText().toString();
        choose(list, 1, "Make default ringtone");
        Uri chosen = RingtoneManager.getActualDefaultRingtoneUri(list, RingtoneManager.TYPE_RINGTONE);
        // The default must be an item Uri in the external audio collection: dropping the text
        // after the last slash must leave EXTERNAL_CONTENT_URI. Querying it hits FakeMediaStore's
        // id filter, so the title must match row 1.
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString(), chosen.toString().substring(0, chosen.toString().lastIndexOf('/')));
        android.database.Cursor row = list.getContentResolver().query(chosen, new String[] {"title"}, null, null, null);
        assertTrue(row.moveToFirst());
        assertEquals(title, row.getString(0));
    }

    @Test
    public void withoutTheRightToWriteSettingsTheDefaultAsksForItAndMailWithoutAMailAppToasts() throws Exception {
        // MODE_ERRORED for OPSTR_WRITE_SETTINGS denies the right, so no default is set and the
        // write-settings screen opens instead, with no toast.
        RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_ERRORED);
        Mycollection list = openList(2);
        choose(list, 1, "Make default ringtone");
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(list, RingtoneManager.TYPE_RINGTONE));
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(list).getNextStartedActivity().getAction());
        assertEquals(0, ShadowToast.shownToastCount());

        // From here on an unresolved intent throws, so Mail us must fall back to the no-mail
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        choose(list, 1, "Mail us");
        assertEquals(list.getString(R.string.no_mail_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theListShowsEvenWhenTheScreenPausesInItsFirstSecond() throws Exception {
        HomeScreenAudio home = Robolectric.buildActivity(HomeScreenAudio.class).setup().get();
        home.cameraFrame.performClick();
        // The pause and resume come right after setup, and two seconds of looper time then let any
        // delayed work run; the list must end up visible with the latest dialog closed.
        Mycollection list = Robolectric.buildActivity(Mycollection.class, shadowOf(home).getNextStartedActivity()).setup().pause().resume().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, list.getListView().getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
