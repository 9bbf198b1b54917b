/*
 * Handles the rename dialog opened from selection mode. A file's new name must pass
 * FileUtils.isMarkdownFile, and any name must pass isValidFileName; otherwise a toast is shown and
 * the dialog stays open. A valid name submits a RenameTask from the entry's path to the current
 * folder plus the new name, then ends the mode and closes the dialog.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.view.ActionMode;
import android.widget.Toast;

import com.dropbox.client2.DropboxAPI.Entry;
import com.rey.material.widget.EditText;
import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.util.FileUtils;

final class RenameDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {

    final DropboxBrowserFragment fragment;
    final Entry entry;
    final String srcName;
    final ActionMode mode;

    RenameDialogCallback(DropboxBrowserFragment fragment, Entry entry, String srcName, ActionMode mode) {
        this.fragment = fragment;
        this.entry = entry;
        this.srcName = srcName;
        this.mode = mode;
    }

    @Override
    public final void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
        String newName = ((EditText) dialog.getCustomView().findViewById(R.id.dialog_edit_text)).getText().toString();
        // Folders skip the markdown check; for files it runs before the general name check, so a
        // file name failing both gets the first toast.
        if (!entry.isDir && !FileUtils.isMarkdownFile(newName)) {
            Toast.makeText(App.getAppContext(), R.string.invalid_name_duplicate, Toast.LENGTH_SHORT).show();
        } else if (!FileUtils.isValidFileName(newName)) {
            Toast.makeText(App.getAppContext(), R.string.invalid_name, Toast.LENGTH_SHORT).show();
        } else {
            // The destination keeps the entry in the folder now listed, which is the folder it was
            // selected from.
            RenameTask renameTask = new RenameTask(entry.path, fragment.getCurrentPath() + "/" + newName, DropboxBrowserFragment.handler);
            App.getExecutor().submit(renameTask);
            fragment.refreshLayout.setRefreshing(true);
            mode.finish();
            dialog.dismiss();
        }
    }

    @Override
    public final void onNegative(com.afollestad.materialdialogs.MaterialDialog dialog) {
        dialog.dismiss();
    }
}
