package com.ixlatra.markdownx.module.settings;

import com.rey.material.widget.Switch;

/**
 * Lets the preference's change listener veto a toggle made on the widget.
 */
final class SwitchCheckedListener implements Switch.OnCheckedChangeListener {
    final MaterialSwitchPreference preference;

    private SwitchCheckedListener(MaterialSwitchPreference materialswitchpreference) {
        this.preference = materialswitchpreference;
    }

    SwitchCheckedListener(MaterialSwitchPreference materialswitchpreference, byte unused) {
        this(materialswitchpreference);
    }

    @Override
    public final void onCheckedChanged(Switch switch1, boolean flag) {
        // If the toggle is accepted, the value is stored. If it is rejected, the widget is set
        // back to the opposite of the requested state, which is its previous one.
        if (preference.callChangeListener(Boolean.valueOf(flag))) {
            preference.setChecked(flag);
            return;
        } else {
            switch1.setChecked(flag ^ true );
            return;
        }
    }
}
