/*
 * Hides the fab while the list is dragged one way and shows it for the other, driven by the
 * gesture detector's scroll callbacks.
 */
package com.ixlatra.markdownx.module.filebrowser;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    final FileListFragment fragment;

    ScrollGestureListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                  float distanceY) {
        // distanceY is the previous Y minus the current Y, so a positive value means the finger
        // moved up. A zero value changes nothing.
        if (distanceY > 0) {
            FileListFragment.hideFab(fragment);
        } else if (distanceY < 0) {
            FileListFragment.showFab(fragment);
        }

        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
