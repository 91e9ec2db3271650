/*
 * Draws a flat button whose face sits on a darker strip, and makes the face look pushed down while
 * it is touched. Colors, shadow height and corner radius start from resource defaults and may be
 * overridden by XML attributes. updateDrawables then turns them into two layered backgrounds, one
 * normal and one pressed. The touch listener swaps between these two backgrounds and shifts the
 * padding so the label moves with the face, and every setter stores its value and rebuilds both
 * backgrounds.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import app.video.trimmer.editor.base.FButtonStyleable;

import com.renmevio.videotrimmer.videoeditor.videocutter.R;

public class FlatButton extends Button implements View.OnTouchListener {

    /**
     * Padding read from the XML paddingLeft/Right/Top/Bottom attributes; updateDrawables and
     * onTouch add shadowHeight to the top and bottom values on top of these.
     */
    public int paddingTop = 0;
    public int paddingBottom = 0;
    public int paddingLeft = 0;
    public int paddingRight = 0;
    /**
     * Height in pixels of the darker strip under the face; it is also the pressed offset and the
     * basis of the touch slack in onTouch.
     */
    public int shadowHeight = 0;
    public int buttonColor = 0;
    public int shadowColor = 0;
    public int cornerRadius = 0;
    public Drawable pressedDrawable = null;
    public Drawable normalDrawable = null;
    public boolean shadowEnabled = true;
    /**
     * True once a shadow color came from XML or setShadowColor; while false, updateDrawables
     * derives the shadow from buttonColor.
     */
    public boolean shadowColorSet = false;

    public FlatButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDefaults();
        readAttributes(context, attrs);
        // The view listens to its own touches to switch backgrounds.
        setOnTouchListener(this);
    }

    public FlatButton(Context context) {
        super(context);
        initDefaults();
        // No attributes are read here, so the fields keep the resource defaults.
        setOnTouchListener(this);
    }

    public FlatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
        readAttributes(context, attrs);
        setOnTouchListener(this);
    }

    public final void initDefaults() {
        shadowEnabled = true;
        Resources resources = getResources();
        // Without resources the fields stay at their zero initial values.
        if (null == resources) {
            return;
        }
        buttonColor = resources.getColor(R.color.fbutton_default_color);
        shadowColor = resources.getColor(R.color.fbutton_default_shadow_color);
        shadowHeight = resources.getDimensionPixelSize(R.dimen.fbutton_default_shadow_height);
        cornerRadius = resources.getDimensionPixelSize(R.dimen.fbutton_default_conner_radius);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, FButtonStyleable.FButton);
        if (null == typedArray) {
            return;
        }

        // attribute indices within the FButton styleable
        for (int i = 0; i < typedArray.getIndexCount(); ++i) {
            // Only attributes actually present in the XML are visited, so any attribute left out
            // keeps its value from initDefaults.
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.FButton_shadowEnabled) {
                shadowEnabled = typedArray.getBoolean(attr, true);
            } else if (attr == R.styleable.FButton_buttonColor) {
                buttonColor = typedArray.getColor(attr, R.color.fbutton_default_color);
            } else if (attr == R.styleable.FButton_shadowColor) {
                shadowColor = typedArray.getColor(attr, R.color.fbutton_default_shadow_color);
                // Marks the shadow color as explicit so updateDrawables does not replace it with a
                // derived one.
                shadowColorSet = true;
            } else if (attr == R.styleable.FButton_shadowHeight) {
                shadowHeight = typedArray.getDimensionPixelSize(attr, R.dimen.fbutton_default_shadow_height);
            } else if (attr == R.styleable.FButton_cornerRadius) {
                cornerRadius = typedArray.getDimensionPixelSize(attr, R.dimen.fbutton_default_conner_radius);
            }
        }

        typedArray.recycle();

        // Each array is recycled before the next is obtained; values are read by their position in
        // the requested attribute array, 0 and 1, with 0 when unset.
        typedArray = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.paddingLeft, android.R.attr.paddingRight});
        if (null == typedArray) {
            return;
        }
        paddingLeft = typedArray.getDimensionPixelSize(0, 0);
        paddingRight = typedArray.getDimensionPixelSize(1, 0);
        typedArray.recycle();

        typedArray = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.paddingTop, android.R.attr.paddingBottom});
        if (null == typedArray) {
            return;
        }
        paddingTop = typedArray.getDimensionPixelSize(0, 0);
        paddingBottom = typedArray.getDimensionPixelSize(1, 0);
        typedArray.recycle();
    }

    public final void applyBackground(Drawable drawable) {
        if (null == drawable) {
            return;
        }

        // setBackground exists from API 16 on; older releases only have setBackgroundDrawable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(drawable);
        } else {
            setBackgroundDrawable(drawable);
        }
    }

    /**
     * Stacks two round rectangles with the same corner radius: layer 0 in the bottom color and
     * layer 1 in the top color. Layer 1 is inset shadowHeight from the bottom so a strip of layer
     * 0 shows beneath it, and color 0 is fully transparent.
     */
    public final LayerDrawable buildButtonDrawable(int radius, int top, int bottom) {

        // outer RectShape with round corners
        float r = (float) radius;
        float[] outerRadii = new float[] {r, r, r, r, r, r, r, r,};
        RoundRectShape locRoundRect = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable locShapeDrawableTop = new ShapeDrawable(locRoundRect);
        locShapeDrawableTop.getPaint().setColor(top);
        // outer RectShape with round corners
        RoundRectShape roundRect = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable shapeDrawableBottom = new ShapeDrawable(roundRect);
        shapeDrawableBottom.getPaint().setColor(bottom);

        Drawable[] layers = new Drawable[2];
        layers[0] = shapeDrawableBottom;
        layers[1] = locShapeDrawableTop;

        LayerDrawable composite = new LayerDrawable(layers);
        // When a visible face is drawn with the shadow on, the bottom layer fills the whole
        // bounds; otherwise it is inset shadowHeight from the top. With shadowHeight 6 the normal
        // state shows a 6 px shadow strip, while the pressed state has a transparent face and
        // shows buttonColor starting 6 px lower.
        if (shadowEnabled && top != 0) {
            composite.setLayerInset(0, 0, 0, 0, 0);
        } else {
            composite.setLayerInset(0, 0, shadowHeight, 0, 0);
        }
        composite.setLayerInset(1, 0, 0, 0, shadowHeight);
        return composite;
    }

    public void updateDrawables() {

        // The derived shadow keeps the button's alpha and scales its HSV value by 0.8, e.g. a
        // value of 1.0 becomes 0.8 with hue and saturation unchanged.
        int shadowAlpha = Color.alpha(buttonColor);

        float[] shadowHSV = new float[3];
        Color.colorToHSV(buttonColor, shadowHSV);
        shadowHSV[2] *= 0.8f;
        if (!shadowColorSet) {
            shadowColor = Color.HSVToColor(shadowAlpha, shadowHSV);
        }

        if (this.isEnabled()) {
            if (shadowEnabled) {
                this.pressedDrawable = buildButtonDrawable(cornerRadius, 0, buttonColor);
                this.normalDrawable = buildButtonDrawable(cornerRadius, buttonColor, shadowColor);
            } else {
                // With the shadow off the height is zeroed, so no strip is drawn and the padding
                // gets no extra space; the pressed look then just switches the face to the shadow
                // color.
                this.shadowHeight = 0;
                this.pressedDrawable = buildButtonDrawable(cornerRadius, shadowColor, 0);
                this.normalDrawable = buildButtonDrawable(cornerRadius, buttonColor, 0);
            }
        } else {
            // A disabled button uses one gray for both states, built from buttonColor with
            // saturation cut to a quarter, e.g. 0.8 becomes 0.2; this gray also overwrites
            // shadowColor.
            float[] grayHSV = new float[3];
            Color.colorToHSV(buttonColor, grayHSV);
            grayHSV[1] *= 0.25f;
            int grayColor = Color.HSVToColor(shadowAlpha, grayHSV);
            this.shadowColor = grayColor;
            this.pressedDrawable = buildButtonDrawable(cornerRadius, grayColor, 0);
            this.normalDrawable = buildButtonDrawable(cornerRadius, grayColor, 0);

        }
        applyBackground(this.normalDrawable);
        // Top and bottom padding each gain shadowHeight, matching the released position of the
        // face.
        this.setPadding(paddingLeft, paddingTop + shadowHeight, paddingRight, paddingBottom + shadowHeight);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Backgrounds are first built here, once inflation from XML has finished and the
        // attributes have been read.
        updateDrawables();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // In the pressed state the bottom padding loses shadowHeight while the top keeps
                // it, so the label moves down with the face.
                applyBackground(pressedDrawable);
                this.setPadding(paddingLeft, paddingTop + shadowHeight, paddingRight, paddingBottom);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                applyBackground(normalDrawable);
                this.setPadding(paddingLeft, paddingTop + shadowHeight, paddingRight, paddingBottom + shadowHeight);
                break;
            case MotionEvent.ACTION_MOVE:
                // The released look returns only when the touch point, moved up and also down by
                // three shadow heights, is outside the visible rectangle both times; with
                // shadowHeight 8 that leaves 24 px of slack above and below.
                Rect rect = new Rect();
                v.getLocalVisibleRect(rect);
                // restore the released look once the finger moves clearly outside the button
                if (!rect.contains((int) event.getX(), (int) event.getY() + shadowHeight * 3) && !rect.contains((int) event.getX(), (int) event.getY() - shadowHeight * 3)) {
                    applyBackground(normalDrawable);
                    this.setPadding(paddingLeft, paddingTop + shadowHeight, paddingRight, paddingBottom + shadowHeight);
                }
                break;

            default:
                break;
        }

        // Returning false leaves the event to the Button's own handling, so clicks still fire.
        return false;
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
        updateDrawables();
    }

    public int getShadowHeight() {
        return shadowHeight;
    }

    public void setShadowHeight(int shadowHeight) {
        this.shadowHeight = shadowHeight;
        updateDrawables();
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        updateDrawables();
    }

    /**
     * Overrides TextView.getShadowColor, so callers of that method get this button's shadow color
     * rather than the text shadow color.
     */
    @Override
    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        // An explicit shadow color stops updateDrawables from deriving one from buttonColor.
        shadowColorSet = true;
        updateDrawables();
    }

    public void setShadowEnabled(boolean enabled) {
        this.shadowEnabled = enabled;
        // Zeroing the height removes the strip and its extra padding; setShadowHeight already
        // rebuilds the backgrounds before the call below does so again.
        setShadowHeight(0);
        updateDrawables();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Rebuilding after the state change gives the gray disabled look or restores the colored
        // one.
        updateDrawables();
    }
}
