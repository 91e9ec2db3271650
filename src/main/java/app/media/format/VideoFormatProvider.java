package app.media.format;

// Placeholder: the handler is filled by its own issue.
public class VideoFormatProvider implements MediaFormat.FormatProvider {
    public static VideoFormatProvider getProvider() {
        return new VideoFormatProvider();
    }

    public String[] getExtensions() {
        return new String[] {"mp4", "m4a", "3gp"};
    }

    public MediaFormat createHandler() {
        return new MediaFormat();
    }
}
