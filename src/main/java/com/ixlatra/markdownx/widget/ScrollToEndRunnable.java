/*
 * Runnable that scrolls a breadcrumb fragment's scroll view fully to the right so the last crumb
 * is visible. BreadcrumbFragment posts it after rebuilding its crumbs.
 */
package com.ixlatra.markdownx.widget;

import android.view.View;

final class ScrollToEndRunnable implements Runnable {
    final BreadcrumbFragment fragment;

    ScrollToEndRunnable(BreadcrumbFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        fragment.scrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
