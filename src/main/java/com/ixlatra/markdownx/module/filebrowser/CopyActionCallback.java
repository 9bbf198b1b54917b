/*
 * Drives the action bar shown while files picked for copying wait for a destination. It holds the
 * fragment, the folder the files came from and the file list. Choosing paste compares that folder
 * with the fragment's current folder and, if they differ, closes the bar and hands the list to a
 * CopyFilesTask.
 */
package com.ixlatra.markdownx.module.filebrowser;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.base.BaseActionModeCallback;

import java.util.List;

final class CopyActionCallback extends BaseActionModeCallback {
    final FileListFragment fragment;
    final List files;
    final String path;

    CopyActionCallback(FileListFragment fragment, String path, List files) {
        this.fragment = fragment;
        this.path = path;
        this.files = files;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.copy, menu);
        return true;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.copy_paste:
                // The check runs at click time, so the user must have browsed away from the source
                // folder first. Pasting into the same folder only shows a toast and leaves the bar
                // open.
                if (path.equals(fragment.getCurrentPath())) {
                    Toast.makeText(App.getAppContext(), R.string.copy_files_to_same_folder,
                            Toast.LENGTH_SHORT).show();
                } else {
                    String str = FileListFragment.TAG;
                    mode.finish();
                    // The whole list is the single element of the params array, and the task reads
                    // only that first element.
                    new CopyFilesTask(fragment).execute(new List[]{files});
                }
                break;
        }

        return true;
    }
}
