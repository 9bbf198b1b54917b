package com.ixlatra.markdownx.widget;

import android.view.animation.Animation;

final class ProgressAnimationListener implements Animation.AnimationListener {
    final CircularProgressDrawable owner;
    final ProgressRing ring;

    ProgressAnimationListener(CircularProgressDrawable parent, ProgressRing ring) {
        owner = parent;
        this.ring = ring;
    }

    /**
     * Nothing is done when the animation ends.
     */
    public final void onAnimationEnd(Animation animation) {
    }

    /**
     * On each repeat the color index wraps, so with 3 colors index 2 becomes 0.
     */
    public final void onAnimationRepeat(Animation animation) {
        ring.resetOriginals();
        ProgressRing progressring = ring;
        progressring.colorIndex = (progressring.colorIndex + 1) % progressring.colors.length;
        ring.setEndTrim(ring.defaultEndTrim);
        // A restart lasts one cycle. After it, the duration becomes 1333 ms and the current trims
        // become the new originals.
        if (owner.restarting) {
            CircularProgressDrawable circularprogressdrawable = owner;
            circularprogressdrawable.restarting = false;
            animation.setDuration(1333L);
            ring.storeOriginals();
        } else {
            CircularProgressDrawable circularprogressdrawable1 = owner;
            // Cycles from 0 to 4, matching the 144-degree steps in ProgressRotationAnimation. For
            // example, 4 + 1 becomes 0.
            circularprogressdrawable1.rotationCounter = (circularprogressdrawable1.rotationCounter + 1.0F) % 5F;
        }
    }

    public final void onAnimationStart(Animation animation) {
        owner.rotationCounter = 0.0F;
    }
}
