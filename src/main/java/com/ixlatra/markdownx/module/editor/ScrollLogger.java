/*
 * Receives each scroll change of the preview's scroll view, with the new offsets l and t first and
 * the old ones after, and formats them into a text message.
 */
package com.ixlatra.markdownx.module.editor;

import com.ixlatra.markdownx.widget.ScrollListener;

final class ScrollLogger implements ScrollListener {
    final PreviewFragment fragment;

    ScrollLogger(PreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        String tag = PreviewFragment.LOG_TAG;
        new StringBuilder("onScrollChanged scrollX:").append(l).append(" scrollY:").append(t)
                .append(" oldX:").append(oldl).append(" oldY").append(oldt);
    }
}
