/*
 * A SwitchPreference that binds a library Switch found under R.id.toggle in its row. On each bind,
 * the view's checked state is set from the stored preference value, and then one shared
 * CheckedChangeListener, built with this preference, is attached.
 */
package com.ixlatra.markdownx.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.preference.SwitchPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.rey.material.widget.Switch;
import com.ixlatra.markdownx.R;

public class MaterialSwitchPreference extends SwitchPreference {

    public MaterialSwitchPreference(Context context) {
        super(context);
    }

    public MaterialSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialSwitchPreference(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MaterialSwitchPreference(Context context, AttributeSet attrs, int defaultStyleAttr,
                                    int defaultStyeleRes) {
        super(context, attrs, defaultStyleAttr, defaultStyeleRes);
    }

    /**
     * One listener instance per preference, reused on every bind.
     */
    private final CheckedChangeListener checkedChangeListener = new CheckedChangeListener(this);

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        View checkableView = view.findViewById(R.id.toggle);
        // A missing view or one that is not Checkable is left untouched.
        if (checkableView != null && checkableView instanceof Checkable) {
            if (checkableView instanceof Switch) {
                final Switch switchView = (Switch) checkableView;
                // The listener is detached first, so copying the stored value into the view does
                // not reach it as though the user had toggled the switch. It is attached again
                // after setChecked.
                switchView.setOnCheckedChangeListener(null);
            }

            ((Checkable) checkableView).setChecked(isChecked());

            if (checkableView instanceof Switch) {
                final Switch switchView = (Switch) checkableView;
                switchView.setOnCheckedChangeListener(checkedChangeListener);
            }
        }
    }

}
