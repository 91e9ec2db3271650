package app.media.format;

// Placeholder: the handler is filled by its own issue.
public class WaveFormatProvider implements MediaFormat.FormatProvider {
    public static WaveFormatProvider getProvider() {
        return new WaveFormatProvider();
    }

    public String[] getExtensions() {
        return new String[] {"wav"};
    }

    public MediaFormat createHandler() {
        return new MediaFormat();
    }
}
