/*
 * Maps jpg, jpeg and png to a new ImageFormat per request; each handler holds one image's size
 * once loaded.
 */
package app.media.format;

/**
 * JPEG and PNG images, read with ImageFormat.
 */
public class ImageFormatProvider implements MediaFormat.FormatProvider {
    public static ImageFormatProvider getProvider() {
        return new ImageFormatProvider();
    }

    public String[] getExtensions() {
        return new String[] {"jpg", "jpeg", "png"};
    }

    public MediaFormat createHandler() {
        return new ImageFormat();
    }
}
