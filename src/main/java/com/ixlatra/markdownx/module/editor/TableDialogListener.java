/*
 * On click, opens the insert-table dialog. It inflates the dialog layout and attaches digit-only
 * watchers to the row and column fields. The watchers share one two-slot validity array with the
 * button callback. The dialog is shown with auto-dismiss off, so the callback decides when it
 * closes.
 */
package com.ixlatra.markdownx.module.editor;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import com.ixlatra.markdownx.R;

final class TableDialogListener implements View.OnClickListener {
    final EditorActivity activity;

    TableDialogListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EditorFragment fragment = activity.editorFragment;

        View dialogView = fragment.activity.getLayoutInflater().inflate(R.layout.dialog_table, null, false);
        TextInputLayout titleInputLayout = (TextInputLayout) dialogView.findViewById(R.id.etTitle);
        TextInputLayout contentInputLayout = (TextInputLayout) dialogView.findViewById(R.id.etContent);
        EditText titleEditText = titleInputLayout.getEditText();
        EditText contentEditText = contentInputLayout.getEditText();

        // Both flags start false, so Insert does nothing until each field has been edited to a
        // digits-only value.
        boolean[] valids = {false, false};
        titleEditText.addTextChangedListener(new RowCountWatcher(fragment, titleInputLayout, valids));
        contentEditText.addTextChangedListener(new ColumnCountWatcher(fragment, contentInputLayout, valids));

        new com.afollestad.materialdialogs.MaterialDialog.Builder(fragment.activity)
                .title(R.string.title_dialog_insert_table)
                .customView(dialogView, false)
                .positiveText(R.string.button_insert)
                .negativeText(android.R.string.cancel)
                .noAutoDismiss()
                .callback(new TableDialogCallback(fragment, valids, titleEditText, contentEditText))
                .show();

        // Runs right after show() without waiting for the dialog to close.
        activity.showEditorPage();
    }
}
