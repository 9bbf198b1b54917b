/*
 * Drawable callback that forwards invalidate, schedule and unschedule requests to the owning
 * CircularProgressDrawable, so the owner's own callback handles them. The drawable argument is
 * ignored.
 */
package com.ixlatra.markdownx.widget;

import android.graphics.drawable.Drawable;

final class DrawableCallbackAdapter implements Drawable.Callback {
    final CircularProgressDrawable owner;

    DrawableCallbackAdapter(CircularProgressDrawable parent) {
        owner = parent;
    }

    public final void invalidateDrawable(Drawable drawable) {
        owner.invalidateSelf();
    }

    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long time) {
        owner.scheduleSelf(runnable, time);
    }

    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        owner.unscheduleSelf(runnable);
    }
}
