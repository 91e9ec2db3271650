/*
 * Writes debug and error lines under one tag, and looks up the file path a content Uri refers to
 * through its _data column.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * The app's log lines, and the file path behind a content Uri. The loggers of the other packages
 * share this class.
 */
public class Logger {
    public static final String TAG = "videocutter";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    /**
     * Reads the "_data" column of the first row the Uri gives for the selection, or null when
     * there is no such row or column.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {"_data"};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the column is
                // missing; that is logged and null returned, and the cursor is closed either way.
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (IllegalArgumentException e) {
            e(e.toString());
        }
        return null;
    }
}
