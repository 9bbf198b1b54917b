/*
 * Manual update check from the about screen. It toasts that a check has started, sets the Umeng
 * update agent's debug mode from a preference, and turns off the agent's automatic popup. It then
 * registers UpdateResponseListener, which decides what to show when the result arrives.
 */
package com.ixlatra.markdownx.activity;

import android.view.View;
import android.widget.Toast;

import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.util.PreferencesUtils;
import com.umeng.update.UmengUpdateAgent;

/**
 * 检查更新回调
 */
final class UpdateCheckClickListener implements View.OnClickListener {
    final AboutActivity activity;

    UpdateCheckClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(View view) {
        String msg = activity.context.getResources().getString(R.string.check_update);
        Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT).show();
        boolean debug = PreferencesUtils.isPreferenceEnabled(activity.context);
        UmengUpdateAgent.setDebug(debug);
        UmengUpdateAgent.disableUpdateAutoPopup();
        // The listener is registered before update() is called so that this check's result reaches
        // it.
        UmengUpdateAgent.setUpdateListener(new UpdateResponseListener(this));
        UmengUpdateAgent.update(activity.context);
    }
}
