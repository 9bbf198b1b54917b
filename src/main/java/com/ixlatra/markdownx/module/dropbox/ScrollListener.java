/*
 * Enables pull-to-refresh only when the list is scrolled fully to the top or has no rows, and
 * disables it otherwise.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.view.View;
import android.widget.AbsListView;

/**
 * Set the enable state of the SwipeRefreshLayout.
 */
final class ScrollListener implements AbsListView.OnScrollListener {

    final DropboxBrowserFragment fragment;

    ScrollListener(DropboxBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With no rows there is nothing to scroll, so refresh stays enabled.
        if (totalItemCount > 0) {
            if (fragment.listView.getFirstVisiblePosition() == 0) {
                View mContentView = fragment.listView.getChildAt(0);
                int mOffsetY = fragment.listView.getPaddingTop();
                // At position 0, the first child's top is compared with the list's top padding.
                // With 8 px padding, a child at 8 px means the list is at its top; at 3 px it is
                // partly scrolled and refresh is disabled.
                if (mContentView.getTop() >= mOffsetY) {
                    fragment.refreshLayout.setEnabled(true);
                } else {
                    fragment.refreshLayout.setEnabled(false);
                }
            } else {
                fragment.refreshLayout.setEnabled(false);
            }
        } else {
            fragment.refreshLayout.setEnabled(true);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
