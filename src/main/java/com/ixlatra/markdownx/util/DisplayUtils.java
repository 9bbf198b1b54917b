package com.ixlatra.markdownx.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Display unit helpers.
 */
public final class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * The default margin, 8dp in pixels.
     */
    public static int getDefaultMargin(Context context) {
        return dpToPx(context, 8f);
    }
}
