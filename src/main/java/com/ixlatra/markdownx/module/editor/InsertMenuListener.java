package com.ixlatra.markdownx.module.editor;

import android.content.DialogInterface;

/**
 * Runs the insert sheet's item the way the bar's button does: 0 link, 1 image, 2 code, 3 table.
 */
final class InsertMenuListener implements DialogInterface.OnClickListener {
    final EditorActivity activity;

    InsertMenuListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                new LinkDialogClickListener(activity).onClick(null);
                break;
            case 1:
                new ImageClickListener(activity).onClick(null);
                break;
            case 2:
                new InlineCodeClickListener(activity).onClick(null);
                break;
            case 3:
                new TableDialogListener(activity).onClick(null);
                break;
        }
    }
}
