/*
 * Wraps the selection in backticks, with a space padding each side, and leaves the cursor just
 * before the closing backtick. For example, an empty selection at 10 becomes " `` " with the
 * cursor at 12, between the backticks.
 */
package com.ixlatra.markdownx.module.editor;

import android.view.View;

final class InlineCodeClickListener implements View.OnClickListener {
    final EditorActivity activity;

    InlineCodeClickListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditorFragment editorFragment = activity.editorFragment;
        StringBuilder builder = new StringBuilder();
        String content = editorFragment.contentEditText.getText().toString();
        int position = editorFragment.selectionStart();
        int selectionEnd = editorFragment.selectionEnd();
        builder.append(" `").append(content.substring(position, selectionEnd)).append("` ");
        editorFragment.contentEditText.getText().replace(position, selectionEnd, builder);
        // The builder length minus 2 steps back over the closing space and backtick.
        editorFragment.contentEditText.setSelection(position + builder.length() - 2);
        activity.showEditorPage();
    }
}
