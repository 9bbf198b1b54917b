/*
 * Runs the contextual action bar for multi-selection in the fragment's list. Each check change
 * retitles the bar with the selection count and invalidates it, which reruns onPrepareActionMode
 * to toggle the rename item. The delete, copy, rename and move items call static FileListFragment
 * helpers with the active mode. On Lollipop and later the status bar takes the accent color while
 * the bar is open, and the color saved in the fragment is restored when the bar closes.
 */
package com.ixlatra.markdownx.module.filebrowser;

import android.os.Build;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import com.ixlatra.markdownx.R;

final class MultiChoiceCallback implements AbsListView.MultiChoiceModeListener {
    final FileListFragment fragment;

    MultiChoiceCallback(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        String str = FileListFragment.TAG;
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("onItemCheckedStateChanged")
                .append(" position:").append(position)
                .append(" id:").append(id)
                .append(" checked:").append(checked);

        // Concatenating with an empty string turns the int count into the title, so three checked
        // rows show "3".
        mode.setTitle("" + fragment.listView.getCheckedItemCount());
        mode.invalidate();
        // Asks the adapter to rebind the rows after the check change.
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        String tag = FileListFragment.TAG;
        mode.getMenuInflater().inflate(R.menu.contextual, menu);

        // getStatusBarColor and setStatusBarColor exist only from API 21, hence this guard and the
        // one in onDestroyActionMode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //save the origin color of status bar
            fragment.statusBarColor = fragment.activity.getWindow().getStatusBarColor();
            fragment.activity.getWindow().setStatusBarColor(fragment.activity.getResources().getColor(R.color.accent));
        }

        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        //Only show rename button if one file is selected
        if (fragment.listView.getCheckedItemCount() > 1) {
            menu.findItem(R.id.action_rename).setVisible(false);
        } else if (fragment.listView.getCheckedItemCount() == 1) {
            // With zero checked rows neither branch runs, so the rename item keeps whatever
            // visibility it last had.
            menu.findItem(R.id.action_rename).setVisible(true);
        }

        String str = FileListFragment.TAG;
        return true;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Item ids not listed here fall through and are still reported as handled.
        switch (item.getItemId()) {
            case R.id.action_delete:
                FileListFragment.showDeleteDialog(fragment, mode);
                break;

            case R.id.action_copy:
                FileListFragment.startCopyMode(fragment, mode);
                break;

            case R.id.action_rename:
                FileListFragment.showRenameDialog(fragment, mode);
                break;

            case R.id.action_move:
                FileListFragment.startMoveMode(fragment, mode);
                break;
        }

        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            fragment.activity.getWindow().setStatusBarColor(fragment.statusBarColor);//restore status bar's color

        String str = FileListFragment.TAG;
    }
}
