/*
 * Forwards every list touch to the fragment's gesture detector, which feeds ScrollGestureListener.
 * It returns false so the list still handles scrolling, clicks and long presses itself.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.view.MotionEvent;
import android.view.View;

final class TouchListener implements View.OnTouchListener {

    final DropboxBrowserFragment fragment;

    TouchListener(DropboxBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        fragment.gestureDetector.onTouchEvent(event);
        return false;
    }
}
