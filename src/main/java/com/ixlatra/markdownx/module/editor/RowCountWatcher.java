/*
 * Checks the table dialog's row-count field after each edit. Digits-only text clears the field's
 * error and sets slot 0 of the shared flag array. Anything else, empty text included, shows an
 * error and clears the slot, which keeps the dialog's insert button from acting.
 */
package com.ixlatra.markdownx.module.editor;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;

import com.ixlatra.markdownx.R;

final class RowCountWatcher implements TextWatcher {
    final EditorFragment fragment;
    final TextInputLayout layout;
    final boolean[] errorFlags;

    RowCountWatcher(EditorFragment fragment, TextInputLayout layout, boolean[] errorFlags) {
        this.fragment = fragment;
        this.layout = layout;
        this.errorFlags = errorFlags;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
        String title = s.toString();
        if (fragment.digitPattern.matcher(title).matches()) {
            layout.setErrorEnabled(false);
            errorFlags[0] = true;
        } else {
            errorFlags[0] = false;
            layout.setErrorEnabled(true);
            layout.setError(fragment.activity.getString(R.string.notebook_name_illegal));
        }
    }
}
