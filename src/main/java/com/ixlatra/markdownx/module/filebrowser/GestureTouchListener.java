package com.ixlatra.markdownx.module.filebrowser;

import android.view.MotionEvent;
import android.view.View;

/* Forward touch events to gesture detector */
final class GestureTouchListener implements View.OnTouchListener {
    final FileListFragment fragment;

    GestureTouchListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // use to detect scroll gesture
        fragment.gestureDetector.onTouchEvent(event);
        // Returning false leaves the event unconsumed, so list scrolling and clicks still work.
        return false;
    }
}
