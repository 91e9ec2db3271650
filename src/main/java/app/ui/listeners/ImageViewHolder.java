/*
 * Image-loading listener that keeps the target ImageView but overrides no callback, so every event
 * keeps SimpleImageLoadingListener's empty default handling; the activity is ignored.
 */
package app.ui.listeners;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.renmevio.videotrimmer.videoeditor.videocutter.ResultActivity;

public class ImageViewHolder extends SimpleImageLoadingListener {

    public final ImageView imageView;

    public ImageViewHolder(ResultActivity resultActivity, ImageView imageView) {
        super();
        this.imageView = imageView;
    }
}
