/*
 * Keeps the last touch Y in lastY between events. Each ACTION_DOWN resets it, and each ACTION_MOVE
 * compares against it and then updates it.
 */
package com.ixlatra.markdownx.module.filebrowser;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the fab while the finger moves down and hides it while it moves up. Each move is
 * compared with the previous Y.
 */
final class ScrollTouchListener implements View.OnTouchListener {
    final FileListFragment fragment;
    private float lastY;

    ScrollTouchListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                String tag = FileListFragment.TAG;
                lastY = event.getY();
                // Returning true consumes the down event, so the view's own onTouchEvent does not
                // receive it.
                return true;

            case MotionEvent.ACTION_MOVE:
                tag = FileListFragment.TAG;

                // Screen Y grows downward, so a larger Y is a downward move. An unchanged Y falls
                // to the else branch and hides the fab.
                if (event.getY() > lastY) {
                    FileListFragment.showFab(fragment);
                } else {
                    FileListFragment.hideFab(fragment);
                }

                lastY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                tag = FileListFragment.TAG;
                break;

            default:
                break;
        }

        // Move and up events are left unconsumed, so the view still handles them.
        return false;
    }
}
