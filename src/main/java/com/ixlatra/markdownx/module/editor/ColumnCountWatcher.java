/*
 * Checks the table dialog's column-count field after each edit. Text made only of digits clears
 * the field's error and sets slot 1 of the shared flag array. Anything else shows an error and
 * clears that slot, which keeps the dialog's insert button from acting.
 */
package com.ixlatra.markdownx.module.editor;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;

import com.ixlatra.markdownx.R;

final class ColumnCountWatcher implements TextWatcher {
    final EditorFragment fragment;
    final TextInputLayout layout;
    final boolean[] errorFlags;

    ColumnCountWatcher(EditorFragment fragment, TextInputLayout layout, boolean[] errorFlags) {
        this.fragment = fragment;
        this.layout = layout;
        this.errorFlags = errorFlags;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
        String title = s.toString();
        // Empty text fails the ^\d+$ match, so clearing the field marks the column count invalid.
        if (fragment.digitPattern.matcher(title).matches()) {
            layout.setErrorEnabled(false);
            errorFlags[1] = true;
        } else {
            errorFlags[1] = false;
            layout.setErrorEnabled(true);
            layout.setError(fragment.activity.getString(R.string.notebook_name_illegal));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
}
