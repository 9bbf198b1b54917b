/*
 * Follows the finger's vertical position across touch events and toggles the owner's floating
 * action button. It shows the button when the finger moves down the screen and hides it when the
 * finger moves up or stays level.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.view.MotionEvent;
import android.view.View;

final class ScrollTouchListener implements View.OnTouchListener {

    ScrollTouchListener(DropboxBrowserFragment owner) {
        this.owner = owner;
    }

    ScrollTouchListener(DropboxBrowserFragment owner, byte unused) {
        this(owner);
    }

    private float lastY;
    final DropboxBrowserFragment owner;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Returning true for the down event claims the gesture, so the view goes on to
                // receive the move and up events.
                return true;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                // With lastY at 300, a move to 320 shows the button, while a move to 280, or
                // staying at 300, hides it.
                if (event.getY() > lastY) {
                    owner.showFloatingActionButton();
                } else {
                    owner.hideFloatingActionButton();
                }
                // Updated on every move, so each comparison is against the previous event rather
                // than the original down point.
                lastY = event.getY();
                break;
        }
        // Move and up events return false so the view still handles them itself.
        return false;
    }
}
