/*
 * Shows every contact sorted by display name; picking one stores the intent's data Uri as that
 * contact's custom ringtone, confirms with a toast and closes. The intent must carry data, since
 * the click reads it without a check.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter.AudioCutter;

import android.app.ListActivity;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.Contacts;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import com.renmevio.videotrimmer.videoeditor.videocutter.R;

/**
 * Lists the contacts by name; a tap makes the sound in the intent's data that contact's ringtone.
 */
public class ContactActivity extends ListActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Cursor contacts = getContentResolver().query(Contacts.CONTENT_URI,
                new String[] {Contacts._ID, Contacts.DISPLAY_NAME}, null, null, Contacts.DISPLAY_NAME);
        setListAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, contacts,
                new String[] {Contacts.DISPLAY_NAME}, new int[] {android.R.id.text1}, 0));
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        // The adapter item is its cursor moved to the clicked row, so the name can still be read
        // from it after the update.
        Cursor contact = (Cursor) getListAdapter().getItem(position);
        ContentValues values = new ContentValues();
        values.put(Contacts.CUSTOM_RINGTONE, getIntent().getData().toString());
        // id is the row's _ID column as the cursor adapter gives it, so only the tapped contact is
        // updated.
        getContentResolver().update(Contacts.CONTENT_URI, values, Contacts._ID + " = ?", new String[] {String.valueOf(id)});
        String name = contact.getString(contact.getColumnIndexOrThrow(Contacts.DISPLAY_NAME));
        Toast.makeText(this, getString(R.string.ringtone_set_for, name), Toast.LENGTH_SHORT).show();
        finish();
    }
}
