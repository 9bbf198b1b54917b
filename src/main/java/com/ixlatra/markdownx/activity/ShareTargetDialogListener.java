/*
 * Handles a tap in the share sheet. Id 0 passes the path and the image fragment's bitmap to
 * WeiboShare. Any other id starts the stored intent at position id minus one, matching the ids
 * assigned when ShareImageClickListener built the sheet.
 */
package com.ixlatra.markdownx.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixlatra.weibo.WeiboShare;

import java.util.List;

final class ShareTargetDialogListener implements DialogInterface.OnClickListener {
    final ShareImageClickListener parent;
    final List shareIntents;

    ShareTargetDialogListener(ShareImageClickListener parent, List shareIntents) {
        this.parent = parent;
        this.shareIntents = shareIntents;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            WeiboShare.shareTextAndImage(this.parent.path, this.parent.activity.imageFragment.bitmap);
        } else {
            this.parent.activity.context.startActivity((Intent) shareIntents.get(which - 1));
        }
    }

}
