/*
 * Preference screen that fills itself from the prefs XML resource when created, so its settings
 * come from that file.
 */
package com.ixlatra.markdownx.module.settings;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.ixlatra.markdownx.R;

public final class SettingsFragment extends PreferenceFragment {
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.prefs);
    }
}
