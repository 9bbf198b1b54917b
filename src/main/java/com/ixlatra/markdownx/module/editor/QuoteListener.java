/*
 * On click, turns the selected text into a Markdown quote and returns to the editor page. When
 * only whitespace precedes the selection on its line, the quote replaces it from the line start;
 * otherwise it goes on a new line. The cursor ends after the quoted text.
 */
package com.ixlatra.markdownx.module.editor;

import android.view.View;

import com.ixlatra.markdownx.util.StringUtils;

// Quote
final class QuoteListener implements View.OnClickListener {
    final EditorActivity activity;

    QuoteListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EditorFragment fragment = activity.editorFragment;

        String content = fragment.contentEditText.getText().toString();
        int start = fragment.selectionStart();
        int end = fragment.selectionEnd();
        String selection = content.substring(start, end);
        String headContent = content.substring(0, start);
        int lineStart = headContent.lastIndexOf('\n');

        String curLine;
        if (lineStart != -1) {
            curLine = headContent.substring(lineStart + 1);
        } else {
            curLine = headContent;
        }

        String insertString = "> " + selection;

        // e.g. selecting 'hi' on an empty line gives '> hi'; after 'text ' it gives 'text '
        // followed by a new line '> hi'.
        if (StringUtils.isBlank(curLine)) {
            fragment.contentEditText.getText().replace(lineStart + 1, end, insertString);
            // place cursor after '[sele]'
            fragment.contentEditText.setSelection(lineStart + 1 + insertString.length());
        }
        else {
            // insert new line with '> [sele]'
            insertString = "\n" + insertString;
            fragment.contentEditText.getText().replace(start, end, insertString);
            // place cursor after '[sele]'
            fragment.contentEditText.setSelection(start + insertString.length());
        }

        activity.showEditorPage();

    }
}
