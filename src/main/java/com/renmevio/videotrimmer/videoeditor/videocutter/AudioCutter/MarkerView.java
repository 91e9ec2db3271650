/*
 * Marks a draggable, focusable position on screen and reports every touch, D-pad key, focus and
 * redraw event to a single MarkerListener, which owns all marker movement. Touch events pass raw
 * screen X coordinates to the listener. Key presses pass a step count that grows while a key is
 * held. The shared repeatCount is raised on each key-down and reset on key-up.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter.AudioCutter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

public class MarkerView
        extends ImageView {
    /**
     * Null until setListener is called; the key, focus and draw paths skip notification while it
     * is null.
     */
    public MarkerListener listener;
    /**
     * Counts key-down events since the last key-up, including auto-repeats, and is used to size
     * movement steps.
     */
    public int repeatCount;

    public MarkerView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        setFocusable(true);
        this.repeatCount = 0;
        this.listener = null;
    }

    /**
     * The image is drawn first, so the listener's onMarkerDraw runs after the marker itself is on
     * the canvas.
     */
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.listener != null) {
            this.listener.onMarkerDraw();
        }
    }

    /**
     * Only focus gain is reported, and it is reported before the base class handles the change.
     */
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        if (gainFocus) {
            if (this.listener != null) {
                this.listener.onMarkerFocus(this);
            }
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    public boolean onKeyDown(int keyCode, KeyEvent s) {
        this.repeatCount += 1;
        int aSteps;
        // step size grows with how long the key has been held
        aSteps = (int) Math.sqrt(this.repeatCount / 2 + 1);
        if (this.listener != null) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                this.listener.moveMarkerLeft(this, aSteps);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                this.listener.moveMarkerRight(this, aSteps);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                this.listener.onMarkerClick(this);
                return true;
            }
        }
        // Keys other than left, right and center, or any key when no listener is set, go to
        // ImageView's default handling.
        return super.onKeyDown(keyCode, s);
    }

    public boolean onKeyUp(int keyCode, KeyEvent s) {
        this.repeatCount = 0;
        if (this.listener != null) {
            this.listener.onKeyRelease();
        }
        return super.onKeyUp(keyCode, s);
    }

    public void setListener(MarkerListener markerListener) {
        this.listener = markerListener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Taking focus here also fires onFocusChanged, so the listener gets onMarkerFocus
                // before onMarkerPress when the marker was not already focused.
                requestFocus();
                this.listener.onMarkerPress(this, event.getRawX());
                break;
            case MotionEvent.ACTION_MOVE:
                this.listener.onMarkerDrag(this, event.getRawX());
                break;
            case MotionEvent.ACTION_UP:
                this.listener.onMarkerRelease(this);
                break;
        }
        // Every touch event is consumed, including unhandled actions, so none reach parent views.
        return true;
    }

    /**
     * Callbacks through which the owner moves, selects and redraws markers; the view itself never
     * changes its own position.
     */
    public static abstract interface MarkerListener {

        public abstract void onMarkerClick(MarkerView marker);

        public abstract void onMarkerPress(MarkerView marker, float x);

        public abstract void moveMarkerRight(MarkerView marker, int steps);

        public abstract void onMarkerRelease(MarkerView marker);

        public abstract void onMarkerDrag(MarkerView marker, float x);

        public abstract void moveMarkerLeft(MarkerView marker, int steps);

        public abstract void onMarkerFocus(MarkerView marker);

        public abstract void onKeyRelease();

        public abstract void onMarkerDraw();
    }
}
