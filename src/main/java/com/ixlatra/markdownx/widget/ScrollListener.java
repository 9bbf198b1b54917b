package com.ixlatra.markdownx.widget;

public interface ScrollListener {

    /**
     * Receives the same four values as ScrollView.onScrollChanged, in the same order.
     */
    void onScrollChanged(int scrollX, int scrollY, int oldX, int oldY);
}
