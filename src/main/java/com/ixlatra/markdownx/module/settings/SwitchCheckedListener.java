/*
 * Handles toggles of a preference's switch by asking the preference's change listener first. If
 * the listener accepts the new value, the preference stores it; otherwise the switch is flipped
 * back.
 */
package com.ixlatra.markdownx.module.settings;

import com.rey.material.widget.Switch;

final class SwitchCheckedListener implements Switch.OnCheckedChangeListener {
    final MaterialSwitchPreference preference;

    private SwitchCheckedListener(MaterialSwitchPreference preference) {
        this.preference = preference;
    }

    SwitchCheckedListener(MaterialSwitchPreference preference, byte unused) {
        this(preference);
    }

    @Override
    public final void onCheckedChanged(Switch switchView, boolean checked) {
        // Example: the user turns the switch on and the listener returns false, so the switch is
        // set back to off and the stored value stays.
        if (preference.callChangeListener(Boolean.valueOf(checked))) {
            preference.setChecked(checked);
            return;
        } else {
            switchView.setChecked(!checked);
            return;
        }
    }
}
