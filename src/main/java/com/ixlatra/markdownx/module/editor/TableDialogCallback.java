/*
 * Handles the insert-table dialog's buttons. The positive button acts only when both slots of the
 * shared validity array are set. It then builds a Markdown table of the entered size, inserts it
 * at the cursor and closes the dialog. An invalid press leaves the dialog open, and the negative
 * button just closes it.
 */
package com.ixlatra.markdownx.module.editor;

import android.widget.EditText;

import com.ixlatra.markdownx.util.StringUtils;

final class TableDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
    final EditorFragment fragment;
    final boolean[] errorFlags;
    final EditText titleEditText;
    final EditText contentEditText;

    TableDialogCallback(EditorFragment fragment, boolean[] errorFlags, EditText titleEditText, EditText contentEditText) {
        this.fragment = fragment;
        this.errorFlags = errorFlags;
        this.titleEditText = titleEditText;
        this.contentEditText = contentEditText;
    }

    @Override
    public final void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
        // Slot 0 is set by the row watcher and slot 1 by the column watcher, so nothing happens
        // until both fields hold digits.
        if (errorFlags[0] && errorFlags[1]) {
            // These are the dialog's fields, titleEditText holding rows and contentEditText
            // columns, not the editor's own fields.
            int rows = Integer.valueOf(titleEditText.getText().toString());
            int columns = Integer.valueOf(contentEditText.getText().toString());

            String content = fragment.contentEditText.getText().toString();

            int start = fragment.contentEditText.getSelectionStart();
            String headContent = content.substring(0, start);
            int lineStart = headContent.lastIndexOf('\n');

            String curLine;
            if (lineStart != -1) {
                curLine = headContent.substring(lineStart + 1);
            } else {
                curLine = headContent;
            }

            // e.g. 2 columns, 1 row: '| Header | Header |', then '|:----------:|:----------:|',
            // then one line of two blank cells; 0 rows gives only the first two lines.
            StringBuilder insertString = new StringBuilder("|");

            for (int i = 0; i < columns; i++) {
                insertString.append(" Header |");
            }

            insertString.append("\n|");

            for (int i = 0; i < columns; i++) {
                insertString.append(":----------:|");
            }

            insertString.append("\n");

            for (int i = 0; i < rows; i++) {
                insertString.append("|");
                for (int j = 0; j < columns; j++) {
                    insertString.append("            |");
                }
                insertString.append("\n");
            }

            String string = insertString.toString();

            if (StringUtils.isBlank(curLine)) {
                // A blank prefix between the line start and the cursor is overwritten, so the
                // table starts at column 0.
                fragment.contentEditText.getText().replace(lineStart + 1, start, string);
                // cursor after the table
                fragment.contentEditText.setSelection(lineStart + 1 + string.length());
            } else {
                // Insert the table as a new paragraph at the cursor.
                string = "\n\n" + string; // '\n\n| Header |'
                fragment.contentEditText.getText().replace(start, start, string);
                // place cursor after the table
                fragment.contentEditText.setSelection(start + string.length());
            }

            dialog.dismiss();
        }
    }

    @Override
    public final void onNegative(com.afollestad.materialdialogs.MaterialDialog dialog) {
        dialog.dismiss();
    }

}
