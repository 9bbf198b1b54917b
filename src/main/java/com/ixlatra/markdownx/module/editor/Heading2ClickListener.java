/*
 * Click handler that asks the activity's editor fragment to insert a level 2 heading and then
 * shows the editor page.
 */
package com.ixlatra.markdownx.module.editor;

import android.view.View;

final class Heading2ClickListener implements View.OnClickListener {
    final EditorActivity activity;

    Heading2ClickListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.editorFragment.insertHeading(2);
        activity.showEditorPage();
    }
}
