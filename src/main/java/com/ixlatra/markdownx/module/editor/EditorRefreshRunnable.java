/*
 * Calls the activity's refreshEditor when run, so the refresh can be handed to anything that takes
 * a Runnable.
 */
package com.ixlatra.markdownx.module.editor;

final class EditorRefreshRunnable implements Runnable {
    final EditorActivity activity;

    EditorRefreshRunnable(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refreshEditor();
    }
}
