/*
 * Adds an image to the note based on the content field's selection. A non-empty selection goes to
 * insertImage as it is, while an empty one opens a picker for any openable image. In both cases
 * the editor page is shown afterwards.
 */
package com.ixlatra.markdownx.module.editor;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

final class ImageClickListener implements View.OnClickListener {
    final EditorActivity activity;

    ImageClickListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditorFragment editorFragment = activity.editorFragment;
        // Holds the whole content text; only its selected part is used below.
        String urls = editorFragment.contentEditText.getText().toString();
        int position = editorFragment.selectionStart();
        int selectionEnd = editorFragment.selectionEnd();
        String selectedStr = urls.substring(position, selectionEnd);
        if (TextUtils.isEmpty(selectedStr)) {
            Intent openChooseIntent = new Intent(Intent.ACTION_GET_CONTENT);
            openChooseIntent.addCategory(Intent.CATEGORY_OPENABLE);
            openChooseIntent.setType("image/*");

            // The picker is launched with request code 1 on KitKat and newer and with 2 on older
            // releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                editorFragment.launchPicker(openChooseIntent, 1);
            } else {
                editorFragment.launchPicker(openChooseIntent, 2);
            }
        } else {
            editorFragment.insertImage(selectedStr);
        }
        activity.showEditorPage();
    }
}
