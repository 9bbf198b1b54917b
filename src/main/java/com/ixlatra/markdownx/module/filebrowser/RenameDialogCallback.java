/*
 * Handles the rename dialog's buttons for one selected file or folder. OK checks, in order, the
 * markdown extension (files only), name validity and that no entry with that name exists in the
 * current directory. On the first failed check it shows a toast and keeps the dialog open.
 * Otherwise it calls File.renameTo, posts message 1 on success or shows a toast on failure, and
 * either way ends the action mode and closes the dialog.
 */
package com.ixlatra.markdownx.module.filebrowser;

import android.view.ActionMode;
import android.widget.Toast;

import com.rey.material.widget.EditText;
import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.util.FileUtils;

import java.io.File;

final class RenameDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
    final FileListFragment fragment;
    final EditText nameInput;
    final File file;
    final ActionMode mode;

    RenameDialogCallback(FileListFragment fragment, EditText nameInput, File file, ActionMode mode) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.file = file;
        this.mode = mode;
    }

    @Override
    public final void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
        String destFileName = nameInput.getText().toString();
        // Directories skip the extension check, so any valid name is accepted for a folder.
        if (file.isDirectory() || FileUtils.isMarkdownFile(destFileName)) {
            // check if file name is valid
            if (FileUtils.isValidFileName(destFileName)) {
                // The target is built in the directory currently shown, which is where the
                // selected entry was listed.
                File destFile = new File (fragment.getCurrentPath(), destFileName);
                if (destFile.exists()) {
                    // file with destFileName already exists
                    Toast.makeText(App.getAppContext(),
                            R.string.msg_filename_exist,
                            Toast.LENGTH_SHORT).show();
                } else {
                    // move file src to dest
                    if (file.renameTo(destFile)) {
                        // rename success
                        fragment.refreshLayout.setRefreshing(true);
                        FileListFragment.handler.sendEmptyMessage(1);
                    } else {
                        // rename failed
                        Toast.makeText(App.getAppContext(),
                                R.string.msg_rename_failed,
                                Toast.LENGTH_SHORT).show();
                    }
                    // Reached after either renameTo outcome, so a failed rename still ends the
                    // mode and closes the dialog.
                    mode.finish();
                    dialog.dismiss();
                }
            } else {
                // filename invalid
                Toast.makeText(App.getAppContext(),
                        R.string.msg_filename_invalid,
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // file name doesn't end with markdown file extension
            Toast.makeText(App.getAppContext(),
                    R.string.msg_invalid_file_extension,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onNegative(com.afollestad.materialdialogs.MaterialDialog dialog) {
        // Cancel closes only the dialog; the action mode and its selection stay.
        dialog.dismiss();
    }
}
