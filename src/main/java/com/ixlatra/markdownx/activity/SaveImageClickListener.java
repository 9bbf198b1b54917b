/*
 * Save-button callback that starts a SaveImageTask for its path unless isSaved shows a save is
 * already running, so repeated taps do not start parallel copies.
 */
package com.ixlatra.markdownx.activity;

import android.view.View;

final class SaveImageClickListener implements View.OnClickListener {
    final ImagePreviewActivity activity;
    final String path;

    SaveImageClickListener(ImagePreviewActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        if (!this.activity.isSaved) {
            new SaveImageTask(activity).execute(new String[]{this.path});
        }
    }

}
