/*
 * A mutable width and height pair, with a static shared slot that starts out null.
 */
package app.ads.ui;

public class Dimensions {
    public static Dimensions shared = null;
    public int height;
    public int width;

}
