/*
 * Pull-to-refresh handler that sends message 2 to the fragment's shared static handler, as a path
 * change does.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final DropboxBrowserFragment fragment;

    RefreshListener(DropboxBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        DropboxBrowserFragment.handler.sendEmptyMessage(2);
    }
}
