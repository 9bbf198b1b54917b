package com.ixlatra.markdownx.module.editor;

/**
 * Wraps refreshPreview so it can be posted to run later.
 */
final class PreviewRefreshRunnable implements Runnable {
    final EditorActivity activity;

    PreviewRefreshRunnable(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refreshPreview();
    }
}
