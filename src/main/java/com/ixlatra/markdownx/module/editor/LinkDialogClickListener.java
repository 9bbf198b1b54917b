package com.ixlatra.markdownx.module.editor;

import android.view.View;

import com.ixlatra.markdownx.R;

final class LinkDialogClickListener implements View.OnClickListener {
    final EditorActivity activity;

    LinkDialogClickListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // LinkDialogCallback inserts the link; it keeps this listener to reach the activity's
        // editor fragment.
        new com.a.a.f(activity).a(R.string.title_add_link).a(R.layout.dialog_add_link, true)
                .c(R.string.label_confirm).d(android.R.string.cancel).a(new LinkDialogCallback
                (this)).h();
        activity.showEditorPage();
    }
}
