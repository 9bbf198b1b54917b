/*
 * Handles the create-folder dialog's buttons. The typed name must pass FileUtils.isValidFileName
 * and must not match the fileName() of any entry the fragment currently lists. Only then does it
 * show the refresh spinner and submit a CreateFolderTask for currentPath + "/" + name. The dialog
 * is built with noAutoDismiss, so this class decides when it closes.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.widget.Toast;

import com.dropbox.client2.DropboxAPI.Entry;
import com.rey.material.widget.EditText;
import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.util.FileUtils;

final class CreateFolderDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {

    final DropboxBrowserFragment fragment;

    CreateFolderDialogCallback(DropboxBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
        // Reads the name from the dialog's custom view; no trimming is done, so surrounding spaces
        // reach the validity check as typed.
        String newFolder = ((EditText) dialog.getCustomView().findViewById(R.id.dialog_edit_text)).getText().toString();
        String tag = DropboxBrowserFragment.TAG;
        if (FileUtils.isValidFileName(newFolder)) {
            boolean exists = false;
            // The duplicate test is an exact, case-sensitive match against the fragment's
            // in-memory listing, so it reflects the last loaded folder contents, not the server.
            for (Entry entry : fragment.entries) {
                if (entry.fileName().equals(newFolder)) {
                    exists = true;
                    break;
                }
            }
            if (exists) {
                // A duplicate name leaves the dialog open so the user can edit it.
                Toast.makeText(App.getAppContext(), R.string.add_folder_already_exists, Toast.LENGTH_SHORT).show();
            } else {
                boolean matched = false;
                for (Entry entry : fragment.entries) {
                    if (entry.fileName().equals(newFolder)) {
                        matched = true;
                        break;
                    }
                }
                if (!matched) {
                    fragment.refreshLayout.setRefreshing(true);
                    // The new folder sits under the folder being shown; the task receives the
                    // shared static handler.
                    CreateFolderTask createFolderTask = new CreateFolderTask(fragment.currentPath + "/" + newFolder, DropboxBrowserFragment.handler);
                    App.getExecutor().submit(createFolderTask);
                } else {
                    Toast.makeText(App.getAppContext(), R.string.add_folder_already_exists, Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        } else {
            // An invalid name also keeps the dialog open.
            Toast.makeText(App.getAppContext(), R.string.invalid_name, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onNegative(com.afollestad.materialdialogs.MaterialDialog dialog) {
        dialog.dismiss();
    }
}
