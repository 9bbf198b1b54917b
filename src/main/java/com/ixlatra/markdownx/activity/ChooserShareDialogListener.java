/*
 * Dialog click callback that starts the Intent stored at the clicked position, so the items list
 * must be in the same order as the dialog's rows.
 */
package com.ixlatra.markdownx.activity;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.List;

/**
 * 对话框回调，启动所选项对应的Intent
 *
 */
final class ChooserShareDialogListener implements DialogInterface.OnClickListener {

    final ChooserActivity activity;
    final List items;

    ChooserShareDialogListener(ChooserActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.context.startActivity((Intent) this.items.get(which));
    }
}
