/*
 * Handles the buttons of the new-folder dialog. OK reads the typed name, validates it and creates
 * that folder under the fragment's current path, while Cancel only dismisses. The dialog is built
 * with noAutoDismiss, so this callback decides when it closes: an invalid or already used name
 * shows a toast and leaves the dialog open for the user to edit.
 */
package com.ixlatra.markdownx.module.filebrowser;

import android.widget.Toast;

import com.rey.material.widget.EditText;
import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.util.FileUtils;

import java.io.File;

final class CreateFolderCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
    final FileListFragment fragment;

    CreateFolderCallback(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
        EditText nameInput = ((EditText) dialog.getCustomView().findViewById(R.id.et_name));
        String folderName = nameInput.getText().toString();
        if (FileUtils.isValidFileName(folderName)) {
            // folder name is valid
            File folder = new File(fragment.getCurrentPath(), folderName);
            // An existing file or folder with the same name is rejected without dismissing.
            if (folder.exists()) {
                Toast.makeText(App.getAppContext(),
                        R.string.msg_filename_exist,
                        Toast.LENGTH_SHORT).show();
            } else {
                // create folder
                if (folder.mkdir()) {
                    // On success the spinner is shown and message 1 is posted to the fragment's
                    // static handler, the same message pull-to-refresh sends.
                    fragment.refreshLayout.setRefreshing(true);
                    FileListFragment.handler.sendEmptyMessage(1);
                } else {
                    Toast.makeText(App.getAppContext(),
                            R.string.msg_create_folder_failed,
                            Toast.LENGTH_SHORT).show();
                }
                // Reached after either mkdir outcome, so a failed create also closes the dialog.
                dialog.dismiss();
            }

        } else {
            Toast.makeText(App.getAppContext(),
                    R.string.msg_filename_invalid,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onNegative(com.afollestad.materialdialogs.MaterialDialog dialog) {
        dialog.dismiss();
    }
}
