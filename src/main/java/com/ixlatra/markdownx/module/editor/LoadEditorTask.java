/*
 * Loads the editor in three steps. First it tells the preview helper the load has started, then it
 * checks on a worker thread whether the helper is ready, and finally, back on the UI thread, it
 * either closes the activity or binds the fields and attaches their watchers. The last step gives
 * the content field focus and reports that loading is complete.
 */
package com.ixlatra.markdownx.module.editor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;

/**
 * Loads editor content async
 */
final class LoadEditorTask extends AsyncTask<Object, Void, Object> {
    final EditorFragment editor;

    LoadEditorTask(EditorFragment editor) {
        this.editor = editor;
    }

    @Override
    protected final void onPreExecute() {
        if (editor.previewHelper != null) {
            editor.previewHelper.onLoadStart();
        }
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // A missing helper counts as not ready, which shows the failure toast and finishes the
        // activity below.
        boolean ready = editor.previewHelper != null && editor.previewHelper.isReady();
        return ready;
    }

    @Override
    protected final void onPostExecute(Object o) {
        boolean ready = (boolean) o;
        if (!ready) {
            Toast.makeText(App.getAppContext(), editor.getResources().getString(R.string
                    .failed_load_content), Toast.LENGTH_SHORT).show();
            editor.activity.finish();
            return;
        }

        editor.previewHelper.bindEditors(editor.titleEditText, editor.contentEditText);

        // An empty title lets TitleWatcher derive one from the content.
        if (TextUtils.isEmpty(editor.titleEditText.getText())) {
            editor.ignoreFocus = true;
        }

        // The watchers are attached after bindEditors, so they see only later edits. TitleWatcher
        // goes on the content field and ContentWatcher on the title field.
        editor.contentEditText.addTextChangedListener(new TitleWatcher(this));
        editor.titleEditText.addTextChangedListener(new ContentWatcher(this));

        editor.contentEditText.requestFocus();

        if (editor.previewHelper != null) {
            editor.previewHelper.onLoadComplete();
        }
    }
}
