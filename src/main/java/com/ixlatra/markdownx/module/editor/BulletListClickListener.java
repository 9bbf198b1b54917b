/*
 * Inserts a Markdown bullet item at the cursor of the editor's content field, wrapping any
 * selected text, and then shows the editor page. The choice of what to insert rests on two pieces
 * of text: the part of the cursor's line before the cursor, and the whole line above it. When
 * either line matches the bullet pattern, the new item copies that line's indentation and marker,
 * so a list keeps its style.
 */
package com.ixlatra.markdownx.module.editor;

import android.text.Editable;
import android.view.View;

import com.ixlatra.markdownx.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class BulletListClickListener implements View.OnClickListener {
    final EditorActivity activity;

    BulletListClickListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditorFragment editorFragment = activity.editorFragment;
        // Group 1 holds the leading spaces and group 2 the marker with its trailing space, so "  *
        // a" yields "  " and "* ".
        Pattern ulPattern = Pattern.compile("^( *)([-*+] ).*$");
        Editable editable = editorFragment.contentEditText.getText();
        String str = editable.toString();

        int selectionStart = editorFragment.selectionStart();
        int selectionEnd = editorFragment.selectionEnd();
        String selectedStr = str.substring(selectionStart, selectionEnd);
        String before = str.substring(0, selectionStart);

        String preLine = null;
        // theLine runs from the last newline up to the cursor. preLine is the whole line before it
        // and stays null when the cursor is on the first line.
        String theLine = before;

        int index = before.lastIndexOf('\n');
        if (index != -1) {
            theLine = before.substring(index + 1);
            String preText = str.substring(0, index);
            int preIndex = preText.lastIndexOf('\n');
            if (preIndex != -1) {
                preLine = preText.substring(preIndex + 1);
            } else {
                // the previous line is the first line of the text
                preLine = preText;
            }
        }
        if (StringUtils.isBlank(theLine)) {
            if (!StringUtils.isBlank(preLine)) {
                Matcher matcher = ulPattern.matcher(preLine);
                if (matcher.matches()) {
                    // The cursor's line is blank and the line above is a bullet, so the blank line
                    // is rewritten from its start with that bullet's prefix; for example, "  + x"
                    // above gives "  + " followed by the selection.
                    editable.replace(index + 1, selectionEnd, matcher.group(1)
                            + matcher.group(2) + selectedStr);
                } else {
                    editable.replace(selectionStart, selectionEnd, "\n- " + selectedStr);
                }
            } else {
                // The line above is blank or there is none. When index is -1 the range starts at
                // 0, and the only text before the cursor is blank.
                editable.replace(index + 1, selectionEnd, "- " + selectedStr);
            }

        } else {
            Matcher matcher = ulPattern.matcher(theLine);
            if (matcher.matches()) {
                editable.replace(selectionStart, selectionEnd, "\n" + matcher.group(1)
                        + matcher.group(2) + selectedStr);
            } else {
                // Text that is not a list item is followed by an empty line before the new "- "
                // item.
                editable.replace(selectionStart, selectionEnd, "\n\n- " + selectedStr);
            }
        }
        activity.showEditorPage();
    }
}
