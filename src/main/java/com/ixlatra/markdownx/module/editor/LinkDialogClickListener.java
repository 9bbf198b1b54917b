/*
 * Opens the add-link dialog; LinkDialogCallback handles its confirm button, with this listener as
 * the callback's owner.
 */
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
        new com.afollestad.materialdialogs.MaterialDialog.Builder(activity).title(R.string.title_add_link).customView(R.layout.dialog_add_link, true)
                .positiveText(R.string.label_confirm).negativeText(android.R.string.cancel).callback(new LinkDialogCallback
                (this)).show();
        // show() does not wait for an answer, so the editor page is shown while the dialog is
        // still open.
        activity.showEditorPage();
    }
}
