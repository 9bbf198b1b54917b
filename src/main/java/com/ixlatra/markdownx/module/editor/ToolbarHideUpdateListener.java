package com.ixlatra.markdownx.module.editor;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

/**
 * Sets the button bar's height to the animated value while it is hidden.
 */
final class ToolbarHideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final EditorActivity activity;

    ToolbarHideUpdateListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = activity.toolbarContainer.getLayoutParams();
        params.height = (Integer) animation.getAnimatedValue();
        activity.toolbarContainer.setLayoutParams(params);
    }
}
