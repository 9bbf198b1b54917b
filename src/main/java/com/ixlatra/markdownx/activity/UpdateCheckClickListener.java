package com.ixlatra.markdownx.activity;

import android.view.View;
import android.widget.Toast;

import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.util.PreferencesUtils;
import com.umeng.update.c_2;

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
        // The toast is shown before the update calls below, so it appears even if no response
        // arrives.
        String msg = activity.context.getResources().getString(R.string.check_update);
        Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT).show();
        boolean debug = PreferencesUtils.isPreferenceEnabled(activity.context);
        c_2.a(debug);
        c_2.b();
        // UpdateResponseListener keeps this listener so it can reach the activity's context when
        // it reports the result.
        c_2.a(new UpdateResponseListener(this));
        c_2.a(activity.context);
    }
}
