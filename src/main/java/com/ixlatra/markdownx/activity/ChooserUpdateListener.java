/*
 * Callback for an update check that finds no newer version; it shows a short toast through the
 * application context rather than through the activity.
 */
package com.ixlatra.markdownx.activity;

import android.widget.Toast;

import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;
import com.umeng.update.NoUpdateListener;

final class ChooserUpdateListener implements NoUpdateListener {
    final ChooserActivity activity;

    ChooserUpdateListener(ChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNoUpdate() {
        Toast.makeText(App.getAppContext(), R.string.update_no_new_version, Toast.LENGTH_SHORT).show();
    }

}
