/*
 * Turns the update agent's status code into feedback. Code 0 opens the agent's update dialog with
 * the returned info, 1 toasts no_new_version, 2 toasts update_in_wifi and 3 toasts update_timeout.
 * Any other code shows nothing.
 */
package com.ixlatra.markdownx.activity;

import android.widget.Toast;

import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * 更新回调，根据结果提示信息
 */
final class UpdateResponseListener implements UmengUpdateListener {

    final UpdateCheckClickListener clickListener;

    UpdateResponseListener(UpdateCheckClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
	public final void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
            case 0:
                // The dialog has to be shown here because UpdateCheckClickListener turns off the
                // agent's automatic popup; without this case, a found update would never be
                // offered.
                UmengUpdateAgent.showUpdateDialog(clickListener.activity.context, updateInfo);
                break;
            case 1:
                Toast.makeText(App.getAppContext(), R.string.no_new_version, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(App.getAppContext(), R.string.update_in_wifi, Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(App.getAppContext(), R.string.update_timeout, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
