// Stand-in for the material dialogs library's dialog: a framework AlertDialog whose
// positive/negative buttons call the builder's callback onPositive/onNegative and dismiss unless
// the builder turned auto-dismiss off. Its Builder and ButtonCallback are nested, as in the library.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

public class MaterialDialog extends android.app.AlertDialog {
    private final Builder builder;

    MaterialDialog(Builder builder) {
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
    public final View getCustomView() {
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
                ButtonCallback callback = builder.callback;
                if (callback != null) {
                    if (positive) {
                        callback.onPositive(MaterialDialog.this);
                    } else {
                        callback.onNegative(MaterialDialog.this);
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

    /** The dialog's builder; each no-argument method turns on the option its comment names. */
    public static class Builder {
        final Context context;
        CharSequence title;
        CharSequence content;
        CharSequence positiveText;
        CharSequence negativeText;
        View customView;
        boolean wrapInScroll;
        ButtonCallback callback;
        boolean autoDismiss = true;
        boolean cancelable = true;
        boolean cancelOnTouchOutside = true;
        boolean accentPositive;
        boolean accentNegative;
        boolean primaryContent;

        public Builder(Context context) {
            this.context = context;
        }

        /** Title. */
        public final Builder title(int titleRes) {
            title = context.getText(titleRes);
            return this;
        }

        /** Content (message). */
        public final Builder content(int contentRes) {
            content = context.getText(contentRes);
            return this;
        }

        /** Positive button text. */
        public final Builder positiveText(int positiveRes) {
            positiveText = context.getText(positiveRes);
            return this;
        }

        /** Negative button text. */
        public final Builder negativeText(int negativeRes) {
            negativeText = context.getText(negativeRes);
            return this;
        }

        /** Custom view inflated from a layout, optionally inside a ScrollView. */
        public final Builder customView(int layoutRes, boolean wrapInScroll) {
            return customView(LayoutInflater.from(context).inflate(layoutRes, null), wrapInScroll);
        }

        /** Custom view, optionally inside a ScrollView. */
        public final Builder customView(View view, boolean wrapInScroll) {
            customView = view;
            this.wrapInScroll = wrapInScroll;
            return this;
        }

        /** Button callback. */
        public final Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        /** A touch outside the dialog does not cancel it (back still does). */
        public final Builder notCanceledOnTouchOutside() {
            cancelOnTouchOutside = false;
            return this;
        }

        /** Positive button text in the theme's accent colour. */
        public final Builder positiveColorAccent() {
            accentPositive = true;
            return this;
        }

        /** Negative button text in the theme's accent colour. */
        public final Builder negativeColorAccent() {
            accentNegative = true;
            return this;
        }

        /** Content text in the theme's primary text colour. */
        public final Builder contentColorPrimary() {
            primaryContent = true;
            return this;
        }

        /** Not cancelable: neither back nor a touch outside closes it. */
        public final Builder notCancelable() {
            cancelable = false;
            return this;
        }

        /** The buttons do not dismiss the dialog; the callback dismisses it itself. */
        public final Builder noAutoDismiss() {
            autoDismiss = false;
            return this;
        }

        /** Builds the dialog without showing it. */
        public final MaterialDialog build() {
            return new MaterialDialog(this);
        }

        /** Builds and shows the dialog. */
        public final MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    /** Called when the positive or the negative button is pressed. */
    public abstract static class ButtonCallback {

        /** The positive button was pressed. */
        public void onPositive(MaterialDialog dialog) {
        }

        /** The negative button was pressed. */
        public void onNegative(MaterialDialog dialog) {
        }
    }
}
