/*
 * Turns a task's result code into UI. Code 0 stores a true "data_compat" flag in the "data"
 * preferences and hides the activity's progress dialog. Code 1 shows an error toast. The activity
 * is held through a weak reference, so a message that arrives after the activity has been
 * collected is dropped rather than keeping it in memory.
 */
package com.ixlatra.markdownx.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;

import java.lang.ref.WeakReference;

/**
 * 异步任务回调，转换旧版数据完成后关闭等待图标，并记录是否成功
 *
 */
final class ChooserHandler extends Handler {

    private WeakReference activityRef;

    public ChooserHandler(ChooserActivity activity) {
        activityRef = new WeakReference(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
        ChooserActivity activity = (ChooserActivity) activityRef.get();
        switch (msg.what) {
            case 0: { // 成功
                if (activity != null) {
                    com.afollestad.materialdialogs.MaterialDialog progressDialog = activity.progressDialog;
                    if (progressDialog != null) {
                        final String PREFERENCE_DATA_COMPAT = "data_compat";
                        // The flag is written only when the activity has a progress dialog, so a
                        // success message that arrives with no dialog leaves the flag unset.
                        SharedPreferences sp = activity.getSharedPreferences("data", 0);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putBoolean(PREFERENCE_DATA_COMPAT, true);
                        editor.apply();
                        progressDialog.hide();
                    }
                }
                break;
            }
            case 1: { // 失败
                if (activity != null) {
                    Toast.makeText(App.getAppContext(), R.string.exceptions, Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            }
        }
    }

}
