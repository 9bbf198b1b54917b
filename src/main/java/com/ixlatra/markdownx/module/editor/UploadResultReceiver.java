/*
 * Reacts to upload result broadcasts. A failure action shows the failure message resource carried
 * in the intent. A success action re-enables uploads and shows a storage message. For save type 3
 * it also ends the activity with RESULT_OK.
 */
package com.ixlatra.markdownx.module.editor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.module.dropbox.UploadService;

final class UploadResultReceiver extends BroadcastReceiver {
    final EditorActivity activity;

    UploadResultReceiver(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String TAG = EditorActivity.TAG;
        if (intent.getAction().equals("com.ixlatra.markdownx.action_upload_failed")) {
            // Falls back to the unknown-failure string when the intent has no failure_res extra.
            int id = intent.getIntExtra("failure_res", R.string.uploader_unknown_failure);
            Toast.makeText(App.getAppContext(), id, Toast.LENGTH_SHORT).show();
        } else if(intent.getAction().equals("com.ixlatra.markdownx.action_upload_success")) {
            // enable upload
            UploadService.setEnabled(true);
            Toast.makeText(App.getAppContext(), R.string.message_check_app_storage, Toast.LENGTH_SHORT).show();

            // A missing save_type defaults to 2, which keeps the activity open.
            int saveType = intent.getIntExtra("save_type", 2);
            if (saveType == 3) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }
}
