package app.ui.listeners;

import android.widget.ImageView;

import c.i.a.a.d.a_2;

import com.renmevio.videotrimmer.videoeditor.videocutter.ResultActivity;

public class ImageViewHolder extends a_2 {

    public final ImageView imageView;

    /**
     * The activity argument is not kept; only the ImageView is stored.
     */
    public ImageViewHolder(ResultActivity resultActivity, ImageView imageView) {
        super();
        this.imageView = imageView;
    }
}
