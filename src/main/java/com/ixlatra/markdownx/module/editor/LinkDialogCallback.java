/*
 * Handles the add-link dialog's confirm button by reading the title and URL fields from its custom
 * view. It then inserts a Markdown link plus a newline at the content field's selection start,
 * keeping any selected text rather than replacing it.
 */
package com.ixlatra.markdownx.module.editor;

import com.rey.material.widget.EditText;
import com.ixlatra.markdownx.R;

final class LinkDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
    final LinkDialogClickListener owner;

    LinkDialogCallback(LinkDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
        EditText titleTextField = (EditText) dialog.getCustomView().findViewById(R.id.edit_link_title);
        EditText urlTextField = (EditText) dialog.getCustomView().findViewById(R.id.edit_link_url);
        EditorFragment editorFragment = owner.activity.editorFragment;
        String title = titleTextField.getText().toString();
        String url = urlTextField.getText().toString();
        // A blank title falls back to the URL text, so the link label is empty only when the URL
        // is empty too.
        if (title == null || title.trim().equals("")) {
            title = url;
        }
        String builder = "[" + title + "]" + "(" + url + ")";
        editorFragment.contentEditText.getText().insert(editorFragment.contentEditText.getSelectionStart(), builder + "\n");
    }
}
