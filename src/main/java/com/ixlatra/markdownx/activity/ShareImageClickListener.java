package com.ixlatra.markdownx.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.cocosw.bottomsheet.BottomSheet;
import com.ixlatra.markdownx.R;

import java.util.ArrayList;
import java.util.List;

final class ShareImageClickListener implements View.OnClickListener {
    final ImagePreviewActivity activity;
    final String path;

    ShareImageClickListener(ImagePreviewActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");

        BottomSheet.Builder bottomSheetBuilder = new BottomSheet.Builder(activity);
        PackageManager packageManager = activity.context.getPackageManager();
        List resolveInfos = new ArrayList();

        // Id 0 is reserved for this entry. That is why the query results below start at id 1 and
        // ShareTargetDialogListener subtracts one.
        bottomSheetBuilder.sheet(0, R.drawable.ic_share_weibo, R.string.share_to_weibo);

        List<ResolveInfo> targetIntentInfos = activity.context.getPackageManager().queryIntentActivities(shareIntent, 0);
        if (!targetIntentInfos.isEmpty()) {
            for (int index = 0; index < targetIntentInfos.size(); index += 1) {
                ResolveInfo resolveInfo = targetIntentInfos.get(index);
                String packageName = resolveInfo.activityInfo.packageName;
                CharSequence resolveInfoName = resolveInfo.loadLabel(packageManager);
                Drawable resolveInfoIcon = resolveInfo.loadIcon(packageManager);
                // Setting the component sends the intent straight to this activity instead of
                // raising the system chooser again.
                ComponentName componentName = new ComponentName(packageName, resolveInfo.activityInfo.name);
                Intent targetIntent = new Intent(Intent.ACTION_SEND);
                targetIntent.setType("image/*");
                targetIntent.setComponent(componentName);
                targetIntent.putExtra(Intent.EXTRA_SUBJECT, this.path);
                targetIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(activity.imageFile));
                resolveInfos.add(targetIntent);
                // Sheet id index + 1 pairs with list position index. For example, the third match
                // (index 2) gets id 3 and is read back as shareIntents.get(3 - 1).
                bottomSheetBuilder.sheet(index + 1, resolveInfoIcon, resolveInfoName);
            }
        }
        bottomSheetBuilder.grid = true;
        bottomSheetBuilder.listener = new ShareTargetDialogListener(this, resolveInfos);
        bottomSheetBuilder.show();
    }

}
