/*
 * Pull-to-refresh handler that only posts message 1 to the fragment's static handler; the swipe
 * gesture has already shown the spinner.
 */
package com.ixlatra.markdownx.module.filebrowser;

import android.support.v4.widget.SwipeRefreshLayout;

final class FileRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FileListFragment fragment;

    FileRefreshListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        FileListFragment.handler.sendEmptyMessage(1);
    }
}
