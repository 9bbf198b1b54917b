/*
 * Hides the owning fragment's floating action button while a scroll moves with positive distanceY
 * and shows it for negative distanceY. A zero distanceY leaves the button as it is.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

    ScrollGestureListener(DropboxBrowserFragment owner) {
        this.owner = owner;
    }

    /**
     * The byte argument is ignored; this simply delegates to the one-argument constructor.
     */
    ScrollGestureListener(DropboxBrowserFragment owner, byte unused) {
        this(owner);
    }

    final DropboxBrowserFragment owner;

    @Override public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Scroll down
        if (distanceY > 0) {
            owner.hideFloatingActionButton();
        } else if (distanceY < 0) {
            owner.showFloatingActionButton();
        }
        // Returns the superclass result, false for SimpleOnGestureListener, so the scroll is not
        // marked as consumed.
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
