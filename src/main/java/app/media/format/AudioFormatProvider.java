package app.media.format;

// Placeholder: the handler is filled by its own issue.
public class AudioFormatProvider implements MediaFormat.FormatProvider {
    public static AudioFormatProvider getProvider() {
        return new AudioFormatProvider();
    }

    public String[] getExtensions() {
        return new String[] {"mp3"};
    }

    public MediaFormat createHandler() {
        return new MediaFormat();
    }
}
