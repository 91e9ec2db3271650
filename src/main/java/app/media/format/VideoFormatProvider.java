/*
 * Maps mp4, m4a and 3gp to a new Mp4Format per request, so audio-only MP4 files are cut the same
 * way.
 */
package app.media.format;

/**
 * MP4 video and audio, cut with Mp4Format.
 */
public class VideoFormatProvider implements MediaFormat.FormatProvider {
    public static VideoFormatProvider getProvider() {
        return new VideoFormatProvider();
    }

    public String[] getExtensions() {
        return new String[] {"mp4", "m4a", "3gp"};
    }

    public MediaFormat createHandler() {
        return new Mp4Format();
    }
}
