package com.ixlatra.markdownx.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The arc that CircularProgressDrawable draws. Trims are fractions of a turn: the arc runs from
 * the start trim to the end trim, turned by the rotation. startTrim, endTrim and rotation hold the
 * values an animation cycle started from; the setters change the drawn values.
 */
final class ProgressRing {
    private final Drawable.Callback callback;
    private final Paint paint = new Paint();
    private final RectF arcBounds = new RectF();

    int[] colors;
    int colorIndex;
    int alpha = 255;
    /** Shortest arc shown, in px. */
    float arcLength;
    /** Radius of the arc, in px. */
    float radius;
    /** End trim a cycle starts with. */
    float defaultEndTrim;

    float startTrim;
    float endTrim;
    float rotation;

    float currentStartTrim;
    float currentEndTrim;
    float currentRotation;

    ProgressRing(Drawable.Callback callback) {
        this.callback = callback;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
    }

    void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }

    void setColors(int[] colors) {
        this.colors = colors;
        colorIndex = 0;
    }

    void setStartTrim(float trim) {
        currentStartTrim = trim;
        callback.invalidateDrawable(null);
    }

    void setEndTrim(float trim) {
        currentEndTrim = trim;
        callback.invalidateDrawable(null);
    }

    void setRotation(float rotation) {
        currentRotation = rotation;
        callback.invalidateDrawable(null);
    }

    /**
     * The drawn values become the ones the next cycle starts from.
     */
    void storeOriginals() {
        startTrim = currentStartTrim;
        endTrim = currentEndTrim;
        rotation = currentRotation;
    }

    /**
     * Back to an empty arc at the top, drawn and stored alike.
     */
    void resetOriginals() {
        startTrim = 0f;
        endTrim = 0f;
        rotation = 0f;
        setStartTrim(0f);
        setEndTrim(0f);
        setRotation(0f);
    }

    void draw(Canvas canvas, Rect bounds) {
        arcBounds.set(bounds.exactCenterX() - radius, bounds.exactCenterY() - radius,
                bounds.exactCenterX() + radius, bounds.exactCenterY() + radius);
        float startAngle = (currentStartTrim + currentRotation) * 360f;
        float sweepAngle = (currentEndTrim - currentStartTrim) * 360f;
        paint.setColor(colors[colorIndex]);
        paint.setAlpha(alpha);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
    }
}
