/*
 * Exposes the generated FButton attribute array so flat button code can read its styled values.
 */
package app.video.trimmer.editor.base;

import com.renmevio.videotrimmer.videoeditor.videocutter.R;

/**
 * FlatButton's attributes, at indices 0 colour, 1 corner radius, 2 shadow colour, 3 shadow
 * enabled and 4 shadow height.
 */
public class FButtonStyleable {
    public static final int[] FButton = R.styleable.FButton;
}
