package com.ixlatra.markdownx.component;

/**
 * Told of each scroll of an ObservableScrollView: the view, then its new and old offsets.
 */
public interface ScrollChangedListener {
    void onScrollChanged(ObservableScrollView view, int l, int t, int oldl, int oldt);
}
