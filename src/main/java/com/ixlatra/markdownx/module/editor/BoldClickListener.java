package com.ixlatra.markdownx.module.editor;

import android.view.View;

/**
 * Bold
 */
final class BoldClickListener implements View.OnClickListener {
    final EditorActivity activity;

    BoldClickListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EditorFragment fragment = activity.editorFragment;

        String content = fragment.contentEditText.getText().toString();
        int start = fragment.selectionStart();
        int end = fragment.selectionEnd();
        String selection = content.substring(start, end);

        // Spaces pad both sides. For a selection "ab", the inserted text is " **ab** ".
        String insertString = " **" + selection + "** ";

        fragment.contentEditText.getText().replace(start, end, insertString);

        // place cursor before the closing '** '
        fragment.contentEditText.setSelection(start + insertString.length() - 3);

        activity.showEditorPage();
    }
}
