package com.ixlatra.markdownx.component;

import com.rey.material.widget.Switch;
import com.rey.material.widget.ax;

/**
 * Lets the preference's change listener veto a toggle made on the widget.
 */
final class CheckedChangeListener implements ax {
    final MaterialSwitchPreference preference;

    CheckedChangeListener(MaterialSwitchPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void a(Switch switchView, boolean checked) {
        // An accepted toggle is stored; a refused one puts the widget back.
        if (preference.callChangeListener(checked)) {
            preference.setChecked(checked);
        } else {
            switchView.setChecked(!checked);
        }
    }
}
