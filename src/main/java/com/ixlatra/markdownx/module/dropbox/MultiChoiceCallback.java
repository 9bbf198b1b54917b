/*
 * Drives the list's long-press selection mode. It keeps at most one row checked and tints the
 * status bar while active, then turns the chosen menu item into follow-up work. Move and copy pass
 * the entry and its folder to a second action mode where a destination is picked. Delete and
 * rename open dialogs whose callbacks submit the tasks and finish this mode.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.os.Build;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Toast;

import com.dropbox.client2.DropboxAPI.Entry;
import com.rey.material.widget.EditText;
import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;

import java.util.List;

final class MultiChoiceCallback implements AbsListView.MultiChoiceModeListener {

    /**
     * Row checked most recently, or -1 when none; reset when the mode ends.
     */
    private int lastCheckedPosition;

    final DropboxBrowserFragment fragment;

    MultiChoiceCallback(DropboxBrowserFragment fragment) {
        this.fragment = fragment;
        lastCheckedPosition = -1;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        String tag = DropboxBrowserFragment.TAG;
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.menu_fragment_dropbox_browser_action_mode, menu);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Saves the current colour on the fragment so onDestroyActionMode can restore it; the
            // status bar colour calls need Lollipop or newer.
            fragment.savedStatusBarColor = fragment.activity.getWindow().getStatusBarColor();
            fragment.activity.getWindow().setStatusBarColor(fragment.activity.getResources().getColor(R.color.light_green));
        }
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        String tag = DropboxBrowserFragment.TAG;
        return true;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        String tag = DropboxBrowserFragment.TAG;
        switch (item.getItemId()) {
            case R.id.move:
                fragment.refreshLayout.setRefreshing(true);
                // The path is captured now because the user navigates elsewhere before pasting;
                // get(0) is the single selected row.
                String path = fragment.getCurrentPath();
                Entry entry = (Entry) fragment.getSelectedEntries().get(0);
                // Choices are cleared and this mode is finished before the paste mode starts, so
                // only one action mode is active while a destination is chosen.
                fragment.listView.clearChoices();
                mode.finish();
                fragment.activity.startActionMode(new MoveEntryCallback(fragment, path, entry));
                break;
            case R.id.copy:
                fragment.refreshLayout.setRefreshing(true);
                path = fragment.getCurrentPath();
                entry = (Entry) fragment.getSelectedEntries().get(0);
                fragment.listView.clearChoices();
                mode.finish();
                fragment.activity.startActionMode(new CopyEntryCallback(fragment, path, entry));
                break;
            case R.id.delete:
                List entries = fragment.getSelectedEntries();
                // A selected folder only shows a toast and leaves the mode open.
                if (!entries.isEmpty() && ((Entry) entries.get(0)).isDir) {
                    Toast.makeText(App.getAppContext(), R.string.delete_folder_error, Toast.LENGTH_SHORT).show();
                } else {
                    new com.afollestad.materialdialogs.MaterialDialog.Builder(fragment.activity).content(R.string.delete).positiveText(R.string.delete_message).negativeText(R.string.delete_confirm).positiveColorAccent().negativeColorAccent()
                            .callback(new DeleteDialogCallback(fragment, entries, mode)).show();
                }
                break;
            case R.id.rename:
                entry = (Entry) fragment.getSelectedEntries().get(0);
                String srcName = entry.fileName();
                // The layout is inflated here so the EditText can be prefilled once the dialog is
                // shown.
                View layout = fragment.activity.getLayoutInflater().inflate(R.layout.dialog_rename, null);
                EditText editText = (EditText) layout.findViewById(R.id.dialog_edit_text);
                com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(fragment.activity)
                        .title(R.string.rename)
                        .customView(layout, false)
                        .positiveText(android.R.string.ok).negativeText(android.R.string.cancel)
                        .noAutoDismiss().callback(new RenameDialogCallback(fragment, entry, srcName, mode))
                        .show();
                // Folders get the cursor at the end of the name. Files get it three characters
                // before the end: "notes.md" (8 chars) gives position 5, just before ".md".
                if (entry.isDir) {
                    editText.setText(srcName);
                    editText.setSelection(srcName.length());
                } else {
                    editText.setText(srcName);
                    editText.setSelection(srcName.length() - 3);
                }
                // Forces the keyboard open so the name can be edited at once.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        String tag = DropboxBrowserFragment.TAG;
        lastCheckedPosition = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Restores the colour saved in onCreateActionMode.
            fragment.activity.getWindow().setStatusBarColor(fragment.savedStatusBarColor);
        }
    }

    @Override
    public final void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        String tag = DropboxBrowserFragment.TAG;
        // Checking a new row unchecks the previous one, which calls this method again for that row
        // with no further change. The result is a single-row selection.
        if (lastCheckedPosition != -1 && fragment.listView.isItemChecked(lastCheckedPosition)) {
            fragment.listView.setItemChecked(lastCheckedPosition, false);
        }
        if (fragment.listView.isItemChecked(position)) {
            lastCheckedPosition = position;
        }
        // Redraws the rows so the adapter can show the new checked state.
        fragment.adapter.notifyDataSetChanged();
    }
}
