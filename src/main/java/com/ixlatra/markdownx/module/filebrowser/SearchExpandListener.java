package com.ixlatra.markdownx.module.filebrowser;

import android.support.v4.view.at;
import android.view.MenuItem;

/**
 * Both callbacks return true; b also posts message 1, as the refresh paths do.
 */
final class SearchExpandListener implements at {
    final FileListFragment fragment;

    SearchExpandListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean a(MenuItem item) {
        return true;
    }

    @Override
    public final boolean b(MenuItem item) {
        FileListFragment.handler.sendEmptyMessage(1);
        return true;
    }
}
