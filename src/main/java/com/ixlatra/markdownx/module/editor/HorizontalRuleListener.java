/*
 * On click, inserts a Markdown horizontal rule into the editor content at the cursor, then
 * switches back to the editor page. It takes the text between the cursor's line start and the
 * cursor to decide whether to write the rule at that line's start or on a new line.
 */
package com.ixlatra.markdownx.module.editor;

import android.view.View;

import com.ixlatra.markdownx.util.StringUtils;

// Horizontal Rule
final class HorizontalRuleListener implements View.OnClickListener {
    final EditorActivity activity;

    HorizontalRuleListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EditorFragment fragment = activity.editorFragment;

        String content = fragment.contentEditText.getText().toString();
        // Only the selection start is used, so any selected text stays in place after the rule.
        int start = fragment.contentEditText.getSelectionStart();
        String headContent = content.substring(0, start);
        int lineStart = headContent.lastIndexOf('\n');

        String curLine;
        if (lineStart != -1) {
            curLine = headContent.substring(lineStart + 1);
        } else {
            curLine = headContent;
        }

        String insertString = "-------\n";

        if (StringUtils.isBlank(curLine)) {
            // A blank prefix is overwritten from the line start, e.g. two spaces before the cursor
            // on a new line are replaced and the rule sits flush left.
            fragment.contentEditText.getText().replace(lineStart + 1, start, insertString);
            // place cursor after '-------'
            fragment.contentEditText.setSelection(lineStart + 1 + insertString.length());
        }
        else {
            // Insert '-------' on a new line at the cursor.
            insertString = "\n" + insertString;
            fragment.contentEditText.getText().replace(start, start, insertString);
            // place cursor after '-------'
            fragment.contentEditText.setSelection(start + insertString.length());
        }

        activity.showEditorPage();

    }
}
