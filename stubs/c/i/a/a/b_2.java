// Stand-in for the image loader's obfuscated ImageLoader: fetches an image off the UI thread and shows it.
package c.i.a.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class b_2 {
    public static final b_2 instance = new b_2();

    public static b_2 a() {
        return instance;
    }

    public void a(final String url, final ImageView view, a_2 options, c.i.a.a.d.a_2 listener) {
        new Thread(new Runnable() {
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    view.post(new Runnable() {
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
