/*
 * Property adapter that reads and writes a layout's shadowAlpha as a Float and posts a redraw on
 * each write.
 */
package com.ixlatra.markdownx.widget;

import android.util.Property;

final class ShadowAlphaProperty extends Property {

    ShadowAlphaProperty(Class type, String name) {
        super(type, name);
    }

    public final Object get(Object target) {
        return ((DrawShadowFrameLayout)target).shadowAlpha;
    }

    public final void set(Object target, Object value) {
        DrawShadowFrameLayout layout = (DrawShadowFrameLayout)target;
        // The value must be a non-null Float, or the cast or unboxing throws.
        layout.shadowAlpha = ((Float)value).floatValue();
        layout.postInvalidateOnAnimation();
    }
}
