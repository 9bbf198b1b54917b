package com.ixlatra.markdownx.module.editor;

import android.preference.PreferenceManager;
import android.view.View;

import com.ixlatra.markdownx.R;

/**
 * The guide bar's action: the hint is not shown again.
 */
final class SnackBarActionListener implements View.OnClickListener {
    final EditorActivity activity;

    SnackBarActionListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(activity.getString(R.string.key_editor_guide_shown), true).apply();
    }
}
