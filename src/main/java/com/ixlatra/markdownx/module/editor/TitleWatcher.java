/*
 * Watches the note's content field, since LoadEditorTask attaches it there. While the editor's
 * ignoreFocus flag is set, it keeps the title equal to the content's first line. Every callback is
 * forwarded to the content helper, and each finished edit tells the preview helper. Setting the
 * title here fires ContentWatcher on the title field, which sets the flag again whenever the title
 * ends up empty.
 */
package com.ixlatra.markdownx.module.editor;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

final class TitleWatcher implements TextWatcher {
    final LoadEditorTask task;

    TitleWatcher(LoadEditorTask task) {
        this.task = task;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (task.editor.ignoreFocus) {
            // use the first line of the content, at most 50 chars, as the title
            EditText titleEdit = task.editor.titleEditText;
            String content = s.toString();
            String title;
            // For example, "  Shopping\nmilk" trims to "Shopping\nmilk" and is cut at the newline
            // to "Shopping", while a longer first line keeps only its first 50 characters.
            if (!TextUtils.isEmpty(content)) {
                title = content.trim();
                int lineEnd = title.indexOf("\n");
                if (lineEnd != -1) {
                    title = title.substring(0, lineEnd);
                }
                if (title.length() > 50) {
                    title = title.substring(0, 50);
                }
            } else {
                // Empty content clears the title.
                title = null;
            }
            titleEdit.setText(title);
        }
        task.editor.contentHelper.afterTextChanged(s);
        if (task.editor.previewHelper != null) {
            EditorCallback editorCallback = task.editor.previewHelper;
            editorCallback.onContentEdited();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        task.editor.contentHelper.beforeTextChanged(s, start, count, after);
        if (task.editor.previewHelper != null) {
            EditorCallback editorCallback = task.editor.previewHelper;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        task.editor.contentHelper.onTextChanged(s, start, before, count);
        if (task.editor.previewHelper != null) {
            EditorCallback editorCallback = task.editor.previewHelper;
        }
    }
}
