// Stand-in for the material dialogs library's dialog builder (obfuscated com.a.a.f), built on
// the framework AlertDialog. Letters as the callers use them: a(int) title, b(int) content,
// c(int) positive text, d(int) negative text, a(layout|view, wrapInScroll) custom view, a(g)
// callback, g() build, h() build and show; the no-argument letters set the options below.
package com.a.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class f {
    final Context context;
    CharSequence title;
    CharSequence content;
    CharSequence positiveText;
    CharSequence negativeText;
    View customView;
    boolean wrapInScroll;
    g callback;
    boolean autoDismiss = true;
    boolean cancelable = true;
    boolean cancelOnTouchOutside = true;
    boolean accentPositive;
    boolean accentNegative;
    boolean primaryContent;

    public f(Context context) {
        this.context = context;
    }

    /** Title. */
    public final f a(int titleRes) {
        title = context.getText(titleRes);
        return this;
    }

    /** Content (message). */
    public final f b(int contentRes) {
        content = context.getText(contentRes);
        return this;
    }

    /** Positive button text. */
    public final f c(int positiveRes) {
        positiveText = context.getText(positiveRes);
        return this;
    }

    /** Negative button text. */
    public final f d(int negativeRes) {
        negativeText = context.getText(negativeRes);
        return this;
    }

    /** Custom view inflated from a layout, optionally inside a ScrollView. */
    public final f a(int layoutRes, boolean wrapInScroll) {
        return a(LayoutInflater.from(context).inflate(layoutRes, null), wrapInScroll);
    }

    /** Custom view, optionally inside a ScrollView. */
    public final f a(View view, boolean wrapInScroll) {
        customView = view;
        this.wrapInScroll = wrapInScroll;
        return this;
    }

    /** Button callback. */
    public final f a(g callback) {
        this.callback = callback;
        return this;
    }

    /** A touch outside the dialog does not cancel it (back still does). */
    public final f a() {
        cancelOnTouchOutside = false;
        return this;
    }

    /** Positive button text in the theme's accent colour. */
    public final f b() {
        accentPositive = true;
        return this;
    }

    /** Negative button text in the theme's accent colour. */
    public final f c() {
        accentNegative = true;
        return this;
    }

    /** Content text in the theme's primary text colour. */
    public final f d() {
        primaryContent = true;
        return this;
    }

    /** Not cancelable: neither back nor a touch outside closes it. */
    public final f e() {
        cancelable = false;
        return this;
    }

    /** The buttons do not dismiss the dialog; the callback dismisses it itself. */
    public final f f() {
        autoDismiss = false;
        return this;
    }

    /** Builds the dialog without showing it. */
    public final c_2 g() {
        return new c_2(this);
    }

    /** Builds and shows the dialog. */
    public final c_2 h() {
        c_2 dialog = g();
        dialog.show();
        return dialog;
    }
}
