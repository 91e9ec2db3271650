/*
 * Robolectric tests of the sound screens: saving a chosen part of a sound as a ringtone, failing
 * on an unreadable file, and assigning a sound to a contact. Each test starts with a media store
 * holding one music row for tone.mp3 and with the audio folder preference set. Tests open the
 * sound list through SoundListTest, pick a menu entry and drive the activity the list started.
 * Background loading is awaited with waitFor, which alternates sleeping with running the main
 * looper.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;

import app.media.format.MediaFormat;

import com.renmevio.videotrimmer.videoeditor.videocutter.AudioCutter.ContactActivity;
import com.renmevio.videotrimmer.videoeditor.videocutter.AudioCutter.MarkerView;
import com.renmevio.videotrimmer.videoeditor.videocutter.AudioCutter.RingdroidEditActivity;
import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.Preferencemanager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class EditSoundTest {
    File audioFolder;

    /** Test stand-in for the contacts provider: one table of names and their ringtones. */
    public static class FakeContacts extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // create(null) gives an in-memory database, so each provider starts with the same two
            // rows: Bob with _id 1 and Alice with _id 2, neither with a ringtone.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, custom_ringtone TEXT)");
            db.execSQL("INSERT INTO contacts (display_name) VALUES ('Bob'), ('Alice')");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The Uri is ignored; every query and update goes to the one table.
            return db.query("contacts", projection, selection, args, null, null, sort);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update("contacts", values, selection, args);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Mounted external storage and a media provider under the "media" authority must be in
        // place before the list opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        SoundListTest.add(TrimTest.fixture("tone.mp3"), "Tone", "Band", "is_music");
        audioFolder = new File(Environment.getExternalStorageDirectory(), "Ringtones");
        // The first test expects the saved part in this folder.
        Preferencemanager.prefsEditor.putString("locationAudio", audioFolder.getPath()).commit();
    }

    static void drag(MarkerView marker, float from, float to) {
        long now = SystemClock.uptimeMillis();
        // Down, move and up at the same instant with y always 0, so the drag is horizontal by to −
        // from.
        marker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 0, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, to, 0, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, to, 0, 0));
    }

    static <T> T waitFor(java.util.function.Supplier<T> value) throws InterruptedException {
        // Up to 100 tries of 30 ms each, about 3 seconds, idling the main looper each time so
        // posted UI work runs. Returns null if the value never appears.
        for (int i = 0; i < 100 && value.get() == null; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return value.get();
    }

    @Test
    public void savesTheChosenPartAsARingtone() throws Exception {
        Mycollection list = SoundListTest.openList(1);
        SoundListTest.choose(list, 0, "Edit");
        // The Edit entry starts the editor for a result; that Intent is replayed into a real
        // activity.
        Intent edit = shadowOf(list).getNextStartedActivityForResult().intent;
        RingdroidEditActivity editor = Robolectric.buildActivity(RingdroidEditActivity.class, edit).setup().get();
        MediaFormat sound = waitFor(() -> editor.sound);
        // Pixels per frame × frames per millisecond × 1000 gives pixels per second of sound.
        double perSecond = editor.pixelsPerFrame() * sound.getFrameCount() * 1000 / sound.getDuration();
        // The end marker starts at endFrame; dragging by the gap between 3 s and its current
        // position puts it at 3 s.
        drag(editor.endMarker, 0, (float) (3 * perSecond - editor.endFrame * editor.pixelsPerFrame()));
        // The start marker begins at 0, so a one-second drag places it at 1 s.
        drag(editor.startMarker, 0, (float) (1 * perSecond));
        assertEquals(1.0, Double.parseDouble(editor.startText.getText().toString()), 0.05);
        assertEquals(3.0, Double.parseDouble(editor.endText.getText().toString()), 0.05);
        editor.findViewById(R.id.save).performClick();
        assertTrue(editor.isFinishing());

        File saved = new File(audioFolder, "tone.mp3");
        // The 1 to 3 s part must last 2000 ms, within 100 ms.
        assertEquals(2000, MediaFormat.open(saved.getPath(), null).getDuration(), 100);
        Cursor row = list.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[] {"artist", "is_ringtone", "is_music"}, "_data = ?", new String[] {saved.getPath()}, null);
        assertTrue(row.moveToFirst());
        // The saved row must carry the app's artist name and be marked as a ringtone, not as
        // music.
        assertEquals("Song Cutter", row.getString(0));
        assertEquals(1, row.getInt(1));
        assertEquals(0, row.getInt(2));
        // The list is then expected to show two rows, the original and the saved one.
        SoundListTest.waitForRows(list, 2);
    }

    @Test
    public void anUnreadableSoundShowsTheFailureAndCloses() throws Exception {
        File broken = new File(Environment.getExternalStorageDirectory(), "broken.mp3");
        Files.write(broken.toPath(), "no frames".getBytes());
        RingdroidEditActivity editor = Robolectric.buildActivity(RingdroidEditActivity.class,
                new Intent(Intent.ACTION_EDIT, Uri.parse(broken.getPath()))).setup().get();
        // The loading ProgressDialog is itself an AlertDialog, so it is skipped until a plain
        // alert replaces it.
        AlertDialog failure = waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog
                ? null : (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(editor.getString(R.string.cannot_open_sound), shadowOf(failure).getMessage().toString());
        // Confirming the failure must finish the editor.
        failure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void assignsTheSoundToAContact() throws Exception {
        // Registered under the contacts authority, so both ContactActivity and the check below
        // read the FakeContacts table.
        Robolectric.setupContentProvider(FakeContacts.class, "com.android.contacts");
        Mycollection list = SoundListTest.openList(1);
        SoundListTest.choose(list, 0, "Assign to contact");
        Intent assign = shadowOf(list).getNextStartedActivityForResult().intent;
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class, assign).setup().get();
        shadowOf(contacts.getListView()).populateItems();
        // The check below expects position 1 to be Bob, which holds when the list is sorted by
        // name; in insertion order position 1 would be Alice.
        shadowOf(contacts.getListView()).performItemClick(1);
        Cursor bob = contacts.getContentResolver().query(android.provider.ContactsContract.Contacts.CONTENT_URI,
                new String[] {"custom_ringtone"}, "display_name = ?", new String[] {"Bob"}, null);
        assertTrue(bob.moveToFirst());
        // The contact's ringtone must be the Uri the list passed as the Intent's data.
        assertEquals(assign.getData().toString(), bob.getString(0));
        assertTrue(contacts.isFinishing());
    }
}
