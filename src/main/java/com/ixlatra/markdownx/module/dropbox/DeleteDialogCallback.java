/*
 * Confirms a delete started from selection mode: the positive button shows the refresh spinner,
 * submits a DeleteTask for the first listed entry's path and ends the selection mode.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.view.ActionMode;

import com.dropbox.client2.DropboxAPI.Entry;
import com.ixlatra.markdownx.App;

import java.util.List;

final class DeleteDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {

    final DropboxBrowserFragment fragment;
    final List entries;
    final ActionMode mode;

    DeleteDialogCallback(DropboxBrowserFragment fragment, List entries, ActionMode mode) {
        this.fragment = fragment;
        this.entries = entries;
        this.mode = mode;
    }

    @Override
    public final void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
        fragment.refreshLayout.setRefreshing(true);
        // Only entries.get(0) is used; MultiChoiceCallback unchecks the previous row whenever a
        // new one is checked, so the selection holds a single row.
        DeleteTask deleteFileTask = new DeleteTask(((Entry) entries.get(0)).path, DropboxBrowserFragment.handler);
        App.getExecutor().submit(deleteFileTask);
        mode.finish();
    }
}
