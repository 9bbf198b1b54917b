// Stand-in for the rey material Switch widget: a Checkable view that shows a framework Switch,
// toggles on click and reports changes to its OnCheckedChangeListener.
package com.rey.material.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class Switch extends FrameLayout implements Checkable {

    /** Listens for changes of the switch's checked state. */
    public interface OnCheckedChangeListener {
        /** The switch's checked state changed to checked. */
        void onCheckedChanged(Switch view, boolean checked);
    }

    private final android.widget.Switch track;
    private boolean checked;
    private boolean broadcasting;
    private OnCheckedChangeListener listener;

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        track = new android.widget.Switch(context);
        // the inner switch only draws; clicks and state belong to this view
        track.setClickable(false);
        track.setFocusable(false);
        track.setDuplicateParentStateEnabled(true);
        addView(track, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // attribute ids in ascending order, as obtainStyledAttributes expects
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.clickable, android.R.attr.checked});
        setClickable(a.getBoolean(0, true));
        boolean initial = a.getBoolean(1, false);
        a.recycle();
        checked = initial;
        track.setChecked(initial);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        track.setChecked(checked);
        // a change made from inside the listener is not reported again
        if (broadcasting) {
            return;
        }
        broadcasting = true;
        try {
            if (listener != null) {
                listener.onCheckedChanged(this, checked);
            }
        } finally {
            broadcasting = false;
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }
}
