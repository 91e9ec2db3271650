/*
 * Copies MediaFormat.supportedExtensions into a new array for the sound list's filter.
 */
package core.cutter.shared.ui.collection.media.sound;

import app.media.format.MediaFormat;

/**
 * The file extensions the sound list shows: those MediaFormat has a handler for.
 */
public class SupportedFormats {
    public static String[] getSupportedExtensions() {
        return MediaFormat.supportedExtensions.toArray(new String[0]);
    }
}
