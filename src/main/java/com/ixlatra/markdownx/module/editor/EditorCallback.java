package com.ixlatra.markdownx.module.editor;

import android.widget.EditText;

/**
 * Callbacks for editor view and preview view
 */
public interface EditorCallback {
    /**
     * Checked in LoadEditorTask.doInBackground; false makes the editor activity finish.
     */
    boolean isReady();

    void bindEditors(EditText titleEdit, EditText contentEdit);

    void onLoadStart();

    void onLoadComplete();

    void onContentEdited();
}
