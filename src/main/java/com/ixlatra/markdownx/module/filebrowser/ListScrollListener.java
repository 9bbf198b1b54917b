/*
 * Turns pull-to-refresh on only while the list is empty or scrolled fully to its top, so a
 * downward swipe in the middle of the list scrolls it instead of refreshing.
 */
package com.ixlatra.markdownx.module.filebrowser;

import android.widget.AbsListView;

final class ListScrollListener implements AbsListView.OnScrollListener {
    final FileListFragment fragment;

    ListScrollListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount > 0) {
            // The first child's top is measured only when item 0 is the first visible item;
            // otherwise 1 is a placeholder, since the position test below already decides that
            // case.
            int topRowVerticalPosition =
                    ( fragment.listView.getFirstVisiblePosition() == 0)
                            ? fragment.listView.getChildAt(0).getTop()
                            : 1;
            // With paddingTop 8, a first child at top 0 is partly scrolled off, so refresh stays
            // off; a top of 8 enables it.
            if (fragment.listView.getFirstVisiblePosition() != 0
                    || topRowVerticalPosition < fragment.listView.getPaddingTop()) {
                // when list item is not in first position we should separate list scrolling with swipe refresh action
                fragment.refreshLayout.setEnabled(false);
            } else {
                fragment.refreshLayout.setEnabled(true);
            }
        } else {
            // An empty list always allows refresh.
            fragment.refreshLayout.setEnabled(true);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
