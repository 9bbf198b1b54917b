// Stand-in for the material dialogs library's dialog (obfuscated com.a.a.c_2): a framework
// AlertDialog whose positive/negative buttons call the builder's callback a()/b() and dismiss
// unless the builder turned auto-dismiss off; a() returns the custom view.
package com.a.a;

import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

public class c_2 extends android.app.AlertDialog {
    private final f builder;

    c_2(f builder) {
        super(builder.context);
        this.builder = builder;
        if (builder.title != null) {
            setTitle(builder.title);
        }
        if (builder.content != null) {
            setMessage(builder.content);
        }
        if (builder.customView != null) {
            View view = builder.customView;
            if (builder.wrapInScroll) {
                ScrollView scrollView = new ScrollView(builder.context);
                scrollView.addView(view);
                view = scrollView;
            }
            int side = dp(24);
            setView(view, side, dp(8), side, 0);
        }
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, (DialogInterface.OnClickListener) null);
        }
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, (DialogInterface.OnClickListener) null);
        }
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable && builder.cancelOnTouchOutside);
    }

    /** The custom view given to the builder (not the scroll view around it). */
    public final View a() {
        return builder.customView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The framework buttons always dismiss; these listeners replace them so that auto-dismiss
        // can be turned off.
        hookButton(BUTTON_POSITIVE, true, builder.accentPositive);
        hookButton(BUTTON_NEGATIVE, false, builder.accentNegative);
        if (builder.primaryContent) {
            TextView message = (TextView) findViewById(android.R.id.message);
            if (message != null) {
                message.setTextColor(themeColor(android.R.attr.textColorPrimary, message.getCurrentTextColor()));
            }
        }
    }

    private void hookButton(int which, final boolean positive, boolean accent) {
        Button button = getButton(which);
        if (button == null) {
            return;
        }
        if (accent) {
            button.setTextColor(themeColor(android.R.attr.colorAccent, button.getCurrentTextColor()));
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                g callback = builder.callback;
                if (callback != null) {
                    if (positive) {
                        callback.a(c_2.this);
                    } else {
                        callback.b(c_2.this);
                    }
                }
                if (builder.autoDismiss) {
                    dismiss();
                }
            }
        });
    }

    private int themeColor(int attr, int fallback) {
        TypedArray a = getContext().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, fallback);
        } finally {
            a.recycle();
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                builder.context.getResources().getDisplayMetrics());
    }
}
