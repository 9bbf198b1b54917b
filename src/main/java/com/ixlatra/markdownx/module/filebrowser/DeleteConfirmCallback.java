/*
 * Confirms deletion of the selected files. On OK it removes each one from the fragment's backing
 * list, passes the same list to a DeleteFilesTask for the disk work, and ends the action mode.
 */
package com.ixlatra.markdownx.module.filebrowser;

import android.view.ActionMode;

import java.io.File;
import java.util.Iterator;
import java.util.List;

final class DeleteConfirmCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
    final FileListFragment fragment;
    final List files;
    final ActionMode mode;

    DeleteConfirmCallback(FileListFragment fragment, List files, ActionMode mode) {
        this.fragment = fragment;
        this.files = files;
        this.mode = mode;
    }

    @Override
    public final void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
        // remove selected files from the list
        for (Iterator iterator = files.iterator(); iterator.hasNext(); ) {
            File file = (File) iterator.next();
            fragment.files.remove(file);
        }
        // The list is wrapped in a one-element array because AsyncTask.execute takes varargs.
        new DeleteFilesTask(fragment).execute(new List[]{files});
        mode.finish();
    }
}
