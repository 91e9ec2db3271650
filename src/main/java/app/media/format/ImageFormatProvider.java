package app.media.format;

// Placeholder: the handler is filled by its own issue.
public class ImageFormatProvider implements MediaFormat.FormatProvider {
    public static ImageFormatProvider getProvider() {
        return new ImageFormatProvider();
    }

    public String[] getExtensions() {
        return new String[] {"jpg", "jpeg", "png"};
    }

    public MediaFormat createHandler() {
        return new MediaFormat();
    }
}
