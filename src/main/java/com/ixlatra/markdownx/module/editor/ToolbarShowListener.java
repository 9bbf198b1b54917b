package com.ixlatra.markdownx.module.editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MenuItem;

import com.ixlatra.markdownx.R;

/**
 * Marks the button bar as animating while it opens, then as visible; the toggle item then offers
 * to hide it.
 */
final class ToolbarShowListener extends AnimatorListenerAdapter {
    final EditorActivity activity;
    final MenuItem item;

    ToolbarShowListener(EditorActivity activity, MenuItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        activity.animating = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        activity.animating = false;
        activity.toolbarVisible = true;
        item.setTitle(R.string.menu_editor_hide_toolbar);
    }
}
