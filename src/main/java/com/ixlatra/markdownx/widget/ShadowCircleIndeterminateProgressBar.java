/*
 * Circular progress bar whose image is a CircularProgressDrawable created in every constructor.
 * The drawable gets one colour from resources and full alpha, and its animation is already
 * running. show and hide start or stop that drawable and change the view's visibility together.
 */
package com.ixlatra.markdownx.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixlatra.markdownx.R;

public class ShadowCircleIndeterminateProgressBar extends CircularProgressBar {
    private CircularProgressDrawable progressDrawable;

    public ShadowCircleIndeterminateProgressBar(Context c) {
        // The default constructor passes a fixed colour constant and a stroke width of 20 to the
        // superclass.
        this(c, (int) 4294638330L, 20f);
    }

    public ShadowCircleIndeterminateProgressBar(Context c, int color, float strokeWidth) {
        super(c, color, strokeWidth);
        initDrawable(c);
    }

    public ShadowCircleIndeterminateProgressBar(Context c, AttributeSet attrs) {
        super(c, attrs);
        initDrawable(c);
    }

    public ShadowCircleIndeterminateProgressBar(Context c, AttributeSet attrs, int defStyle) {
        super(c, attrs, defStyle);
        initDrawable(c);
    }

    private void initDrawable(Context c) {
        progressDrawable = new CircularProgressDrawable(c, this);
        int[] colors = new int[1];
        colors[0] = c.getResources().getColor(R.color.material_red_500);
        // With one colour, the ring's colour index always wraps back to 0 on each repeat.
        progressDrawable.ring.setColors(colors);
        progressDrawable.ring.colorIndex = 0;
        progressDrawable.setAlpha(255);
        progressDrawable.start();
        setImageDrawable(progressDrawable);
    }

    public final void show() {
        progressDrawable.start();
        setVisibility(0);
    }

    public final void hide() {
        progressDrawable.stop();
        setVisibility(8);
    }
}
