/*
 * Watches the note's title field, since LoadEditorTask attaches it there. Emptying the title sets
 * the editor's ignoreFocus flag, which lets TitleWatcher fill the title from the content again;
 * nothing here clears the flag. Each finished edit also tells the preview helper, when there is
 * one, that the content was edited.
 */
package com.ixlatra.markdownx.module.editor;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class ContentWatcher implements TextWatcher {
    final LoadEditorTask task;

    ContentWatcher(LoadEditorTask task) {
        this.task = task;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
            task.editor.ignoreFocus = true;
        }
        if (task.editor.previewHelper != null) {
            EditorCallback editorCallback = task.editor.previewHelper;
            editorCallback.onContentEdited();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (task.editor.previewHelper != null) {
            EditorCallback editorCallback = task.editor.previewHelper;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (task.editor.previewHelper != null) {
            EditorCallback editorCallback = task.editor.previewHelper;
        }
    }
}
