/*
 * Click handler that asks the activity's editor fragment to insert a level 5 heading and then
 * shows the editor page.
 */
package com.ixlatra.markdownx.module.editor;

import android.view.View;

final class Heading5ClickListener implements View.OnClickListener {
    final EditorActivity activity;

    Heading5ClickListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.editorFragment.insertHeading(5);
        activity.showEditorPage();
    }
}
