package com.ixlatra.markdownx.module.filebrowser;

import android.view.MenuItem;

/**
 * Both callbacks return true; collapsing also posts message 1, as the refresh paths do.
 */
final class SearchExpandListener implements MenuItem.OnActionExpandListener {
    final FileListFragment fragment;

    SearchExpandListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        FileListFragment.handler.sendEmptyMessage(1);
        return true;
    }
}
