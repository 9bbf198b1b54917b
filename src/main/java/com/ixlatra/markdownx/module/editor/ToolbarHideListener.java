package com.ixlatra.markdownx.module.editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MenuItem;

import com.ixlatra.markdownx.R;

/**
 * Marks the button bar as animating while it closes, then as hidden; the toggle item then offers
 * to show it.
 */
final class ToolbarHideListener extends AnimatorListenerAdapter {
    final EditorActivity activity;
    final MenuItem item;

    ToolbarHideListener(EditorActivity activity, MenuItem item) {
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
        activity.toolbarVisible = false;
        item.setTitle(R.string.menu_editor_show_toolbar);
    }
}
