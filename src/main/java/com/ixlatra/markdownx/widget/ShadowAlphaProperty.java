package com.ixlatra.markdownx.widget;

import android.util.Property;

/**
 * An animatable property for shadowAlpha. set expects a Float, and the value is stored unclamped.
 */
final class ShadowAlphaProperty extends Property {

    ShadowAlphaProperty(Class class1, String s) {
        super(class1, s);
    }

    public final Object get(Object obj) {
        return ((DrawShadowFrameLayout)obj).shadowAlpha;
    }

    public final void set(Object obj, Object obj1) {
        DrawShadowFrameLayout layout = (DrawShadowFrameLayout)obj;
        layout.shadowAlpha = ((Float)obj1).floatValue();
        layout.postInvalidateOnAnimation();
    }
}
