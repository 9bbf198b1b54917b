// Stand-in for the rey material ProgressView: a framework indeterminate ProgressBar that start()
// shows and stop() hides.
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

    public void start() {
        setVisibility(View.VISIBLE);
    }

    public void stop() {
        setVisibility(View.GONE);
    }
}
