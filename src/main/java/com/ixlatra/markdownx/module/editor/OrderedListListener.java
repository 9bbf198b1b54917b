/*
 * On click, turns the selection into an ordered-list item and continues the numbering of a
 * neighbouring item where one matches, then shows the editor page. It reads the cursor line's text
 * before the selection and the whole line above. Both are matched against an item pattern:
 * optional leading spaces, a number, a dot and a space.
 */
package com.ixlatra.markdownx.module.editor;

import android.text.Editable;
import android.view.View;

import com.ixlatra.markdownx.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Ordered List
final class OrderedListListener implements View.OnClickListener {
    final EditorActivity activity;

    OrderedListListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String previousLine;
        String curLine;

        EditorFragment fragment = activity.editorFragment;
        // Group 1 keeps the item's indentation and group 2 its number, so a new item can reuse the
        // spaces and add one to the number.
        Pattern p = Pattern.compile("^( *)([\\d]+)\\. .*$");

        Editable content = fragment.contentEditText.getText();
        String text = content.toString();
        int start = fragment.selectionStart();
        int end = fragment.selectionEnd();
        String selection = text.substring(start, end);
        String headContent = text.substring(0, start);
        int lineStart = headContent.lastIndexOf('\n');


        // The line above runs from the newline before it to the cursor line's newline; on the
        // first line of text previousLine stays null.
        if (lineStart != -1) {
            curLine = headContent.substring(lineStart + 1);
            String previousLines = text.substring(0, lineStart);
            int previousLineStart = previousLines.lastIndexOf('\n');

            if (previousLineStart != -1) {
                previousLine = previousLines.substring(previousLineStart + 1);
            } else {
                // the previous line is the first line of the text
                previousLine = previousLines;
            }
        } else {
            curLine = headContent;
            previousLine = null;
        }

        if (StringUtils.isBlank(curLine)) {

            if (StringUtils.isBlank(previousLine)) {
                // Insert '1. [sele]' in new line.
                String item = "1. " + selection;
                // The blank prefix and the selection are replaced from the line start, so the new
                // item starts flush left.
                content.replace(lineStart + 1, end, item);
            } else {
                // pattern match with previous line.
                Matcher m = p.matcher(previousLine);
                if (m.matches()) {
                    // Replace [curLine] with  '[space]+[num+1]. [sele]'
                    String item = m.group(1) + (Integer.valueOf(m.group(2)) + 1) + ". " + selection;
                    // e.g. a line above of '  3. milk' gives '  4. ' followed by the selection.
                    content.replace(lineStart + 1, end, item);
                } else {
                    // Prev line is not a ordered list. Insert '\n1. [sele]'.
                    String item = "\n1. " + selection;
                    content.replace(start, end, item);
                }
            }
        }
        else {
            // pattern match with cur line.
            Matcher m = p.matcher(curLine);
            // The cursor line is already an item, so a sibling follows on a new line: after '2.
            // eggs' comes '3. ' plus the selection.
            if (m.matches()) {
                String item = "\n" + m.group(1) + (Integer.valueOf(m.group(2)) + 1) + ". " + selection;
                content.replace(start, end, item);
            } else {
                // An empty line separates the new list from the paragraph text before the cursor.
                String item = "\n\n1. " + selection;
                content.replace(start, end, item);
            }
        }

        activity.showEditorPage();

    }
}
