/*
 * Maps the mp3 extension to a fresh Mp3Format per request, so each opened sound gets its own
 * loaded state.
 */
package app.media.format;

/**
 * MP3 sound, cut with Mp3Format.
 */
public class AudioFormatProvider implements MediaFormat.FormatProvider {
    public static AudioFormatProvider getProvider() {
        return new AudioFormatProvider();
    }

    public String[] getExtensions() {
        return new String[] {"mp3"};
    }

    public MediaFormat createHandler() {
        return new Mp3Format();
    }
}
