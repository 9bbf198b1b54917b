package com.ixlatra.markdownx.module.filebrowser;

import android.support.v4.widget.bp;

/**
 * A swipe refresh posts message 1, the same message sent after file changes.
 */
final class FileRefreshListener implements bp {
    final FileListFragment fragment;

    FileRefreshListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void o_() {
        FileListFragment.handler.sendEmptyMessage(1);
    }
}
