/*
 * Static pixel helpers for the theme's toolbar height, dp conversion, a view's bottom margin and a
 * paint's line height, each worked out only from its own arguments.
 */
package com.ixlatra.markdownx.util;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * View measure helpers.
 */
public final class ViewUtils {

    /**
     * The theme's action bar size (the toolbar height) in pixels.
     */
    public static int getThemeDimensionPx(Context context) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, a referenced dimension is followed to its value; if the attribute
        // does not resolve, the result is 0.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data,
                    context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    public static float dpToPx(Context context, float dp) {
        // Scales by screen density: 8 dp at density 2.0 gives 16.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int getBottomMargin(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Params without margins, or no params at all, read as 0.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            return ((ViewGroup.MarginLayoutParams) params).bottomMargin;
        }
        return 0;
    }

    public static void setBottomMargin(View view, int margin) {
        // The view's params must carry margins; setLayoutParams then lays the view out again with
        // the new margin.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = margin;
        view.setLayoutParams(params);
    }

    /**
     * Height of a line in the paint's font, from ascent to descent.
     */
    public static float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so ascent -28 and descent 7 give 35.
        return fm.descent - fm.ascent;
    }
}
