/*
 * Second step of moving one Dropbox entry. MultiChoiceCallback starts this action mode with the
 * entry and the folder it came from. The user browses to the target folder, and Paste submits a
 * MoveTask to the app executor with the shared static handler.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import com.dropbox.client2.DropboxAPI.Entry;
import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.base.BaseActionModeCallback;

final class MoveEntryCallback extends BaseActionModeCallback {

    final DropboxBrowserFragment fragment;
    /**
     * Source folder captured when move mode began; paste compares it with the folder now showing.
     */
    final String path;
    final Entry entry;

    MoveEntryCallback(DropboxBrowserFragment fragment, String path, Entry entry) {
        this.fragment = fragment;
        this.path = path;
        this.entry = entry;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        // Inflates this mode's menu; only the paste item triggers work below.
        inflater.inflate(R.menu.menu_fragment_dropbox_browser_action_mode_multiple, menu);
        return true;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.paste:
                String path = fragment.getCurrentPath();
                // Moving into the same folder would target where the entry already is, so a toast
                // is shown and the mode stays open.
                if (this.path.equals(path)) {
                    Toast.makeText(App.getAppContext(), R.string.src_and_dest_are_same, Toast.LENGTH_SHORT).show();
                } else {
                    String tag = DropboxBrowserFragment.TAG;
                    mode.finish();
                    // The destination is the current path + "/" + entry.fileName(), so the entry keeps
                    // its a() value in the new folder.
                    MoveTask moveTask = new MoveTask(entry.path, path + "/" + entry.fileName(), DropboxBrowserFragment.handler);
                    App.getExecutor().submit(moveTask);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
