// Stand-in for the rey material ProgressView: a framework indeterminate ProgressBar that a()
// (start) shows and b() (stop) hides.
package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class ProgressView extends ProgressBar {

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /** start */
    public void a() {
        setVisibility(View.VISIBLE);
    }

    /** stop */
    public void b() {
        setVisibility(View.GONE);
    }
}
