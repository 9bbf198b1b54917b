/*
 * Runs the contextual action bar used while moving files. It keeps the source directory and the
 * selected files while the user navigates, and on the confirm item starts a MoveFilesTask with
 * those files. Confirming while still in the source directory only shows a warning and leaves the
 * mode open.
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

final class MoveActionCallback extends BaseActionModeCallback {
    final FileListFragment fragment;
    final String path;
    final List files;

    MoveActionCallback(FileListFragment fragment, String path, List files) {
        this.fragment = fragment;
        this.path = path;
        this.files = files;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        actionMode.getMenuInflater().inflate(R.menu.menu_container_action, menu);
        return true;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_action_move_confirm:
                // Compared as strings, so the same directory is detected only when the two path
                // strings are identical.
                if (path.equals(fragment.getCurrentPath())) {
                    // user select the current dir, display warning msg
                    Toast.makeText(App.getAppContext(),
                            R.string.msg_move_same_directory,
                            Toast.LENGTH_SHORT).show();
                } else {
                    // The mode is finished before the task starts.
                    actionMode.finish();
                    new MoveFilesTask(fragment).execute(new List[]{files});
                }
                break;
        }
        // Reports every item as handled.
        return true;
    }
}
