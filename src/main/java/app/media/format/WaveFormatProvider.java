/*
 * Maps the wav extension to a new WaveFormat per request; each handler keeps one file's format and
 * data position.
 */
package app.media.format;

/**
 * PCM WAV sound, cut with WaveFormat.
 */
public class WaveFormatProvider implements MediaFormat.FormatProvider {
    public static WaveFormatProvider getProvider() {
        return new WaveFormatProvider();
    }

    public String[] getExtensions() {
        return new String[] {"wav"};
    }

    public MediaFormat createHandler() {
        return new WaveFormat();
    }
}
