package com.ixlatra.markdownx.widget;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A round button-like view: a disc of one color, lifted by a shadow, behind its drawable.
 */
public class CircularProgressBar extends ImageView {

    public CircularProgressBar(Context context, int color, float strokeWidth) {
        super(context);
        initDisc(color, strokeWidth);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDisc(0xfffafafa, 20f);
    }

    /**
     * strokeWidth is the shadow's depth in px.
     */
    private void initDisc(int color, float strokeWidth) {
        ShapeDrawable disc = new ShapeDrawable(new OvalShape());
        disc.getPaint().setColor(color);
        setBackground(disc);
        setElevation(strokeWidth);
    }
}
