package com.ixlatra.markdownx.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Drawable helpers.
 */
public final class DrawableUtils {

    /**
     * The drawable tinted with the colour resource; the tint does not reach other users of it.
     */
    public static Drawable getTintedDrawable(Context context, int drawableRes, int colorRes) {
        Drawable drawable = context.getResources().getDrawable(drawableRes, context.getTheme()).mutate();
        drawable.setTint(context.getResources().getColor(colorRes, context.getTheme()));
        return drawable;
    }
}
