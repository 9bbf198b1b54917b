// Stand-in for the PhotoView attacher: drives an ImageView's matrix. The picture is placed by
// scaleType (update() re-applies it); pinch and double tap zoom between minScale, midScale and
// maxScale; a drag pans inside the picture's bounds.
package uk.co.senab.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    /** Minimum scale. */
    public float minScale = 1.0f;
    /** Middle scale, the first double-tap step. */
    public float midScale = 1.75f;
    /** Maximum scale. */
    public float maxScale = 3.0f;
    /** How the picture is placed at scale 1. */
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                        return true;
                    }
                });
        // This stub reacts only to drags and double taps: a fling stops dead where the finger
        // leaves, whereas the PhotoView library carries the picture on with a fling motion.
        gestureDetector = new GestureDetector(imageView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                        if (scaleDetector.isInProgress()) {
                            return false;
                        }
                        suppMatrix.postTranslate(-dx, -dy);
                        applyMatrix(true);
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent ev) {
                        float scale = getScale();
                        float target = scale < midScale ? midScale : scale < maxScale ? maxScale : minScale;
                        // In this stub the double-tap zoom jumps to the next level at once, while
                        // the PhotoView library animates the step from the current scale to the
                        // target.
                        zoomBy(target / scale, ev.getX(), ev.getY());
                        return true;
                    }
                });
        update();
    }

    /** Checks zoom levels: the minimum must be below the middle. */
    public static void checkZoomLevels(float minScale, float midScale) {
        // This stub only checks that the minimum is below the middle and takes two levels; the
        // PhotoView library's check takes the maximum as well and also throws when the middle
        // scale is not below the maximum.
        if (minScale >= midScale) {
            throw new IllegalArgumentException("Minimum scale must be less than middle scale");
        }
    }

    /** Whether the attacher can place a picture by this scale type (MATRIX is its own). */
    public static boolean isSupportedScaleType(ImageView.ScaleType type) {
        if (type == null) {
            return false;
        }
        if (type == ImageView.ScaleType.MATRIX) {
            throw new IllegalArgumentException("MATRIX is not supported");
        }
        return true;
    }

    /** Places the picture again by scaleType and resets the zoom. */
    public final void update() {
        Drawable drawable = imageView.getDrawable();
        baseMatrix.reset();
        suppMatrix.reset();
        float vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float vh = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        if (drawable != null && vw > 0 && vh > 0) {
            float dw = drawable.getIntrinsicWidth();
            float dh = drawable.getIntrinsicHeight();
            float wScale = vw / dw;
            float hScale = vh / dh;
            switch (scaleType) {
                case CENTER:
                    baseMatrix.postTranslate((vw - dw) / 2f, (vh - dh) / 2f);
                    break;
                case CENTER_CROP: {
                    float scale = Math.max(wScale, hScale);
                    baseMatrix.postScale(scale, scale);
                    baseMatrix.postTranslate((vw - dw * scale) / 2f, (vh - dh * scale) / 2f);
                    break;
                }
                case CENTER_INSIDE: {
                    float scale = Math.min(1.0f, Math.min(wScale, hScale));
                    baseMatrix.postScale(scale, scale);
                    baseMatrix.postTranslate((vw - dw * scale) / 2f, (vh - dh * scale) / 2f);
                    break;
                }
                default: {
                    RectF src = new RectF(0, 0, dw, dh);
                    RectF dst = new RectF(0, 0, vw, vh);
                    Matrix.ScaleToFit fit = scaleType == ImageView.ScaleType.FIT_START ? Matrix.ScaleToFit.START
                            : scaleType == ImageView.ScaleType.FIT_END ? Matrix.ScaleToFit.END
                            : scaleType == ImageView.ScaleType.FIT_XY ? Matrix.ScaleToFit.FILL
                            : Matrix.ScaleToFit.CENTER;
                    baseMatrix.setRectToRect(src, dst, fit);
                    break;
                }
            }
        }
        applyMatrix(false);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        return handled || imageView.getDrawable() != null;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }

    private float getScale() {
        suppMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]
                + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        float target = Math.max(minScale, Math.min(maxScale, scale * factor));
        factor = target / scale;
        suppMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix(true);
    }

    /**
     * Hands the matrix to the view; after a gesture it first keeps the picture on screen: centred
     * when smaller than the view, edges held otherwise.
     */
    private void applyMatrix(boolean checkBounds) {
        Drawable drawable = imageView.getDrawable();
        if (checkBounds && drawable != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            float vh = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
            suppMatrix.postTranslate(shift(rect.left, rect.right, vw), shift(rect.top, rect.bottom, vh));
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    private static float shift(float start, float end, float size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
