/*
 * Binds a material Switch widget to a SwitchPreference. Each bind copies the preference's checked
 * state into the switch and then attaches one SwitchCheckedListener. That listener sends user
 * toggles back through the preference's change listener. The listener is created once per
 * preference and reused on every bind.
 */
package com.ixlatra.markdownx.module.settings;

import android.annotation.TargetApi;
import android.content.Context;
import android.preference.SwitchPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.rey.material.widget.Switch;
import com.ixlatra.markdownx.R;

public class MaterialSwitchPreference extends SwitchPreference {
    private final SwitchCheckedListener checkedListener
            = new SwitchCheckedListener(this, (byte) 0);

    public MaterialSwitchPreference(Context context) {
        super(context);
    }

    public MaterialSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public MaterialSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        View switchView = view.findViewById(R.id.switchWidget);
        if (switchView != null && switchView instanceof Checkable) {
            // The listener is removed before setChecked, so syncing the widget to the stored value
            // does not run the change listener as if the user had toggled it.
            if (switchView instanceof Switch) {
                ((Switch) switchView).setOnCheckedChangeListener(null);
            }

            ((Checkable) switchView).setChecked(isChecked());

            // A Checkable that is not this Switch type only gets its state set and has no toggle
            // handling here.
            if (switchView instanceof Switch) {
                ((Switch) switchView).setOnCheckedChangeListener(checkedListener);
            }
        }
    }

    /**
     * Open to SwitchCheckedListener in this package.
     */
    @Override
    protected boolean callChangeListener(Object newValue) {
        return super.callChangeListener(newValue);
    }
}
