/*
 * Click handler that asks the activity's editor fragment to insert a level 6 heading and then
 * shows the editor page.
 */
package com.ixlatra.markdownx.module.editor;

import android.view.View;

final class Heading6ClickListener implements View.OnClickListener {
    final EditorActivity activity;

    Heading6ClickListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.editorFragment.insertHeading(6);
        activity.showEditorPage();
    }
}
