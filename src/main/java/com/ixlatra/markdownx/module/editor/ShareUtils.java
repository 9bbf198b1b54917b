/*
 * Shares a note's text or file through a bottom sheet grid listing the installed activities that
 * accept a plain-text send. Both methods ask the package manager for those activities and build
 * one explicit send intent for each, carrying the data. Each activity also gets a sheet item whose
 * id is its index, and that index finds its intent in the list handed to the click listener. When
 * no activity matches, only a toast is shown.
 */
package com.ixlatra.markdownx.module.editor;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.widget.Toast;

import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareUtils {
    private static final String TAG = ShareUtils.class.getSimpleName();
    private static SparseIntArray iconCache = new SparseIntArray();

    public static void shareText(Activity activity, String title, String markdown) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        com.cocosw.bottomsheet.BottomSheet.Builder menu = new com.cocosw.bottomsheet.BottomSheet.Builder(activity);
        PackageManager pm = activity.getPackageManager();

        List<Intent> shareIntents = new ArrayList<>();
        // The probe intent carries only the action and the type, so the query lists the activities
        // that accept a plain-text send.
        List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(intent, 0);

        if (!resInfo.isEmpty()) {
            for (int i = 0; i < resInfo.size(); i++) {
                // Extract the label and icon for the single app
                ResolveInfo targetInfo = resInfo.get(i);
                String packageName = targetInfo.activityInfo.packageName;
                CharSequence shareTitle = targetInfo.loadLabel(pm);
                Drawable shareIcon = targetInfo.loadIcon(pm);

                // Naming the component makes the intent start that exact activity instead of
                // leaving the choice to the system.
                ComponentName componentName = new ComponentName(packageName, targetInfo
                        .activityInfo.name);
                Intent target = new Intent(Intent.ACTION_SEND);
                target.setType("text/plain");
                target.setComponent(componentName);

                target.putExtra(Intent.EXTRA_SUBJECT, title);
                target.putExtra(Intent.EXTRA_TEXT, markdown);

                shareIntents.add(target);
                // The item id i is also the intent's index in shareIntents; for example, the third
                // app gets id 2, which maps to shareIntents.get(2).
                menu.sheet(i, shareIcon, shareTitle);
            }

            // The grid layout and the listener are set on the builder just before it is shown.
            menu.grid = true;
            menu.listener = new ShareChooserListener(activity, shareIntents);
            menu.show();
        } else {
            // Otherwise, show an error to the user
            Toast.makeText(App.getAppContext(), R.string.app_not_installed, Toast
                    .LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the same flow as shareText, but each target receives the file instead of the note
     * text.
     */
    public static void shareFile(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        com.cocosw.bottomsheet.BottomSheet.Builder menu = new com.cocosw.bottomsheet.BottomSheet.Builder(activity);
        PackageManager pm = activity.getPackageManager();

        List<Intent> shareIntents = new ArrayList<>();
        List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(intent, 0);

        if (!resInfo.isEmpty()) {
            for (int i = 0; i < resInfo.size(); i++) {
                // Extract the label and icon for the single app
                ResolveInfo targetInfo = resInfo.get(i);
                String packageName = targetInfo.activityInfo.packageName;
                CharSequence shareTitle = targetInfo.loadLabel(pm);
                Drawable shareIcon = targetInfo.loadIcon(pm);

                ComponentName componentName = new ComponentName(packageName, targetInfo
                        .activityInfo.name);
                Intent target = new Intent(Intent.ACTION_SEND);
                target.setType("text/plain");
                target.setComponent(componentName);

                // The file name becomes the subject and the file Uri the stream; no text extra is
                // added.
                target.putExtra(Intent.EXTRA_SUBJECT, file.getName());
                target.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));

                shareIntents.add(target);
                menu.sheet(i, shareIcon, shareTitle);
            }

            menu.grid = true;
            // ShareTargetListener maps the chosen item id back to the matching intent.
            menu.listener = new ShareTargetListener(activity, shareIntents);
            menu.show();
        } else {
            // Otherwise, show an error to the user
            Toast.makeText(App.getAppContext(), R.string.app_not_installed, Toast
                    .LENGTH_SHORT).show();
        }
    }
}
