/*
 * Frame layout that paints optional top and bottom shadow drawables over its children. The
 * drawables and their on/off flags come from layout attributes. onSizeChanged and the two offset
 * setters keep the shadows' bounds in step with the view size. draw paints the shadows after the
 * children, using an alpha taken from shadowAlpha, which ShadowAlphaProperty can change.
 */
package com.ixlatra.markdownx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.util.Property;
import android.widget.FrameLayout;

import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.module.dropbox.DropboxLinkFragment;

public class DrawShadowFrameLayout extends FrameLayout {
    private static final String logTag = DropboxLinkFragment.class.getSimpleName();
    private static Property shadowAlphaProperty = new ShadowAlphaProperty(Float.class, "shadowAlpha");
    private boolean drawBottomShadow;
    private boolean drawTopShadow;
    private int height;
    private Drawable bottomShadow;
    private NinePatchDrawable bottomNinePatch;
    private Drawable topShadow;
    private NinePatchDrawable topNinePatch;
    private int width;
    private int shadowBottomOffset;
    private int shadowTopOffset;
    /**
     * Range 0 to 1. It scales the paint alpha only of shadows that are nine-patches.
     */
    float shadowAlpha = 1f;

    public DrawShadowFrameLayout(Context context) {
        this(context, null, 0);
    }

    public DrawShadowFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DrawShadowFrameLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // Styleable indices 0 and 2 hold the top and bottom drawables, and 1 and 3 hold their draw
        // flags, which default to true.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.DrawShadowFrameLayout, 0, 0);
        topShadow = typedArray.getDrawable(0);
        if (topShadow != null) {
            // The callback lets the drawable ask this view to redraw.
            topShadow.setCallback(this);
            if (topShadow instanceof NinePatchDrawable) {
                topNinePatch = (NinePatchDrawable) topShadow;
            }
        }
        bottomShadow = typedArray.getDrawable(2);
        if (bottomShadow != null) {
            bottomShadow.setCallback(this);
            if (bottomShadow instanceof NinePatchDrawable) {
                bottomNinePatch = (NinePatchDrawable) bottomShadow;
            }
        }
        drawTopShadow = typedArray.getBoolean(1, true);
        drawBottomShadow = typedArray.getBoolean(3, true);
        // If no shadow is both enabled and present, the view is marked as not drawing itself.
        boolean z = (!drawTopShadow || topShadow == null) && (!drawBottomShadow || bottomShadow == null);
        setWillNotDraw(z);
        typedArray.recycle();
    }

    private void updateShadowBounds() {
        if (topShadow != null) {
            // The top shadow spans from the top offset down to the full height. The bottom shadow
            // spans from the top down to the height minus the bottom offset.
            topShadow.setBounds(0, shadowTopOffset, width, height);
        }
        if (bottomShadow != null) {
            bottomShadow.setBounds(0, 0, width, height - shadowBottomOffset);
        }
    }

    /**
     * draw is overridden rather than onDraw so the shadows are painted on top of the children that
     * super.draw renders.
     */
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!(topShadow == null || !drawTopShadow)) {
            if (topNinePatch != null) {
                // Example: shadowAlpha 0.5 gives (int) 127.5, which is 127.
                topNinePatch.getPaint().setAlpha((int) (255.0f * shadowAlpha));
            }
            topShadow.draw(canvas);
        }
        if (!(bottomShadow == null || !drawBottomShadow)) {
            if (bottomNinePatch != null) {
                bottomNinePatch.getPaint().setAlpha((int) (255.0f * shadowAlpha));
            }
            bottomShadow.draw(canvas);
        }
    }

    protected void onSizeChanged(int w, int h, int old_w, int old_h) {
        super.onSizeChanged(w, h, old_w, old_h);
        width = w;
        height = h;
        updateShadowBounds();
    }

    public void setShadowBottomOffset(int offset) {
        shadowBottomOffset = offset;
        updateShadowBounds();
        // Changing the bounds does not redraw on its own, so a redraw is posted for the next
        // animation frame.
        postInvalidateOnAnimation();
    }

    public void setShadowTopOffset(int offset) {
        shadowTopOffset = offset;
        updateShadowBounds();
        postInvalidateOnAnimation();
    }

}
