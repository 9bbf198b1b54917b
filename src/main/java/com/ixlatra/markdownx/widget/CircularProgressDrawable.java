package com.ixlatra.markdownx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * An indeterminate spinner: a ProgressRing whose arc grows and shrinks while the whole drawable
 * turns. The animation runs on the parent view.
 */
public class CircularProgressDrawable extends Drawable implements Animatable {
    /** Moves the start trim: slow at first, so the arc grows. */
    static final Interpolator sweepInterpolator = new AccelerateInterpolator();
    /** Moves the end trim: fast at first. */
    static final Interpolator trimInterpolator = new DecelerateInterpolator();

    final ProgressRing ring;
    private final View parent;
    private final Animation animation;
    private final int size;
    private float rotation;
    /** True during the short cycle that closes an arc left open when start() is called. */
    boolean restarting;
    /** Counts cycles from 0 to 4. */
    float rotationCounter;

    public CircularProgressDrawable(Context context, View parent) {
        this.parent = parent;
        float density = context.getResources().getDisplayMetrics().density;
        size = (int) (40 * density);
        ring = new ProgressRing(new DrawableCallbackAdapter(this));
        ring.setStrokeWidth(3 * density);
        ring.arcLength = 3 * density;
        ring.radius = 9 * density;
        animation = new ProgressRotationAnimation(this, ring);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new ProgressAnimationListener(this, ring));
    }

    /**
     * Moves the start trim up to the end trim, closing the arc, while the ring turns on to the next
     * whole step.
     */
    static void applyRestartTransformation(float interpolatedTime, ProgressRing ring) {
        float targetRotation = (float) (Math.floor(ring.rotation / 0.8F) + 1.0F);
        ring.setStartTrim(ring.startTrim + (ring.endTrim - ring.startTrim) * interpolatedTime);
        ring.setRotation(ring.rotation + (targetRotation - ring.rotation) * interpolatedTime);
    }

    /**
     * Degrees the whole drawable is turned by.
     */
    void setRotation(float rotation) {
        this.rotation = rotation;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int saveCount = canvas.save();
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        ring.draw(canvas, bounds);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        ring.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        animation.reset();
        ring.storeOriginals();
        if (ring.currentEndTrim != ring.currentStartTrim) {
            restarting = true;
            animation.setDuration(666L);
        } else {
            ring.resetOriginals();
            animation.setDuration(1333L);
        }
        parent.startAnimation(animation);
    }

    @Override
    public void stop() {
        parent.clearAnimation();
        setRotation(0f);
        ring.resetOriginals();
    }

    @Override
    public boolean isRunning() {
        return animation.hasStarted() && !animation.hasEnded();
    }
}
