/*
 * Listens to scroll changes of the editor fragment's scroll view; the callback only reads the
 * fragment's tag into a local and changes no state.
 */
package com.ixlatra.markdownx.module.editor;

import com.ixlatra.markdownx.widget.ScrollListener;

final class EditorScrollListener implements ScrollListener {
    final EditorFragment editor;

    EditorScrollListener(EditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        String TAG = EditorFragment.TAG;
    }
}
