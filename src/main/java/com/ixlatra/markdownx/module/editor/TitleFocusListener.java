/*
 * Clears the editor fragment's ignoreFocus flag whenever the title field gains focus; losing focus
 * leaves the flag unchanged.
 */
package com.ixlatra.markdownx.module.editor;

import android.view.View;

final class TitleFocusListener implements View.OnFocusChangeListener {
    final EditorFragment fragment;

    TitleFocusListener(EditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.ignoreFocus = false;
        }
    }
}
