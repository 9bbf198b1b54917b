/*
 * Starts the Intent at the clicked position of its list. ShareUtils.shareFile builds that list so
 * each position equals the id of a bottom-sheet item.
 */
package com.ixlatra.markdownx.module.editor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.List;

final class ShareTargetListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final List items;

    ShareTargetListener(Activity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int position) {
        activity.startActivity((Intent) items.get(position));
    }
}
