/*
 * Shows a spinning progress drawable, tinted with the theme primary color, inside a colored
 * circle. Every constructor builds and starts the drawable through initDrawable. show() and hide()
 * stop or restart the animation together with the view's visibility.
 */
package com.ixlatra.markdownx.component;

import android.content.Context;
import android.util.AttributeSet;

import com.ixlatra.markdownx.R;

public class CircleIndeterminateProgressBar extends ColoredCircleView {

    private ProgressDrawable drawable;

    public CircleIndeterminateProgressBar(Context context) {
        // Passes a fixed color literal and a radius of 20 to the three-argument constructor.
        this(context, 0xfffafafa, 20f);
    }

    public CircleIndeterminateProgressBar(Context context, int color, float radius) {
        super(context, color, radius);
        initDrawable(context);
    }

    public CircleIndeterminateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawable(context);
    }

    public CircleIndeterminateProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawable(context);
    }

    private void initDrawable(Context context) {
        drawable = new ProgressDrawable(context, this);
        // A single-entry array, so the drawable only ever uses the primary color.
        int[] colors = {
                context.getResources().getColor(R.color.theme_primary),
        };
        drawable.setColors(colors);
        drawable.setAlpha(255);
        // Started here, so the bar spins as soon as it is shown without needing a call to show().
        drawable.start();
        setImageDrawable(drawable);
    }

    public void show() {
        drawable.start();
        setVisibility(VISIBLE);
    }

    /**
     * The animation is stopped before hiding, and show() starts it again.
     */
    public void hide() {
        drawable.stop();
        setVisibility(GONE);
    }

}
