/*
 * Answers MediaStore-style content Uris from an in-memory SQLite table, treating the Uri's first
 * path segment as the volume. insert stamps that volume on the row and returns the row's Uri, and
 * query filters by volume and, for item Uris, by id. insert and delete notify the Uri, so cursors
 * registered in query reload.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.Arrays;

/**
 * Test stand-in for the MediaStore audio provider (Robolectric has none): one SQLite table for
 * the internal and the external volume.
 */
public class FakeMediaStore extends ContentProvider {
    public SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        // The flag columns default to 0, so a row is none of ringtone, alarm, notification or
        // music unless its insert sets one.
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, volume TEXT, _data TEXT, title TEXT, artist TEXT,"
                + " album TEXT, mime_type TEXT, duration INTEGER, is_ringtone INTEGER DEFAULT 0, is_alarm INTEGER DEFAULT 0,"
                + " is_notification INTEGER DEFAULT 0, is_music INTEGER DEFAULT 0, title_key TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        String where = "volume = ?" + (selection == null ? "" : " AND (" + selection + ")");
        // Room is made for the volume as argument 0. With args {"a"}, copyOf gives {"a", null},
        // the shift gives {"a", "a"}, and the next line makes it {"external", "a"}; with null args
        // the array holds only the volume.
        String[] all = args == null ? new String[1] : Arrays.copyOf(args, args.length + 1);
        System.arraycopy(all, 0, all, 1, all.length - 1);
        all[0] = uri.getPathSegments().get(0);
        // Collection Uris such as external/audio/media have three segments, and a fourth segment
        // is the row id.
        if (uri.getPathSegments().size() > 3) {
            where += " AND _id = " + ContentUris.parseId(uri);
        }
        Cursor cursor = db.query("audio", projection, where, all, null, null, sort);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        values.put("volume", uri.getPathSegments().get(0));
        Uri row = ContentUris.withAppendedId(uri, db.insert("audio", null, values));
        getContext().getContentResolver().notifyChange(uri, null);
        return row;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Only the id at the end of the Uri picks rows; selection and args go unused.
        int count = db.delete("audio", "_id = ?", new String[] {String.valueOf(ContentUris.parseId(uri))});
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "audio/mpeg";
    }
}
