/*
 * Listens to the progress ring animation. Each repeat starts a new cycle: it resets the ring's
 * originals, moves to the next colour and restores the default end trim. Then it either ends a
 * pending restart or advances the owner's rotation counter. Each start resets that counter.
 */
package com.ixlatra.markdownx.widget;

import android.view.animation.Animation;

final class ProgressAnimationListener implements Animation.AnimationListener {
    final CircularProgressDrawable owner;
    final ProgressRing ring;

    ProgressAnimationListener(CircularProgressDrawable parent, ProgressRing ring) {
        owner = parent;
        this.ring = ring;
    }

    public final void onAnimationEnd(Animation animation) {
    }

    public final void onAnimationRepeat(Animation animation) {
        ring.resetOriginals();
        // Example: with three colours, index 2 wraps to 0. The colour array must not be empty, or
        // the modulo divides by zero.
        ring.colorIndex = (ring.colorIndex + 1) % ring.colors.length;
        ring.setEndTrim(ring.defaultEndTrim);
        // A restart ends on the first repeat after it: the flag is cleared, the normal 1333 ms
        // duration is set, and the rotation counter is left as it is.
        if (owner.restarting) {
            owner.restarting = false;
            animation.setDuration(1333L);
            ring.storeOriginals();
        } else {
            // The counter steps 0, 1, 2, 3, 4 and then back to 0.
            owner.rotationCounter = (owner.rotationCounter + 1.0F) % 5F;
        }
    }

    public final void onAnimationStart(Animation animation) {
        owner.rotationCounter = 0.0F;
    }
}
