package com.ixlatra.markdownx.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Updates the ring each frame. While the owner is restarting, it delegates entirely to the restart
 * transformation.
 */
final class ProgressRotationAnimation extends Animation {
    final CircularProgressDrawable owner;
    final ProgressRing ring;

    ProgressRotationAnimation(CircularProgressDrawable circularprogressdrawable, ProgressRing progressring) {
        owner = circularprogressdrawable;
        ring = progressring;
    }

    public final void applyTransformation(float f, Transformation transformation) {
        if (owner.restarting) {
            CircularProgressDrawable.applyRestartTransformation(f, ring);
            return;
        }
        float f1 = (float)Math.toRadians(ring.arcLength / (6.283185307179586D * ring.radius));
        float f2 = ring.startTrim;
        float f3 = ring.endTrim;
        float f4 = ring.rotation;
        // The start trim advances by up to 0.8 minus the arc term, while the end trim advances by
        // up to 0.8.
        f1 = 0.8F - f1;
        f1 = f2 + f1 * CircularProgressDrawable.sweepInterpolator.getInterpolation(f);
        ring.setStartTrim(f1);
        f1 = f3 + 0.8F * CircularProgressDrawable.trimInterpolator.getInterpolation(f);
        ring.setEndTrim(f1);
        ring.setRotation(f4 + 0.25F * f);
        // rotationCounter runs from 0 to 4, so each cycle starts 144 degrees further on. For
        // example, counter 2 at f = 0.5 gives 72 + 288 = 360.
        f1 = 144F * f + 720F * (owner.rotationCounter / 5F);
        owner.setRotation(f1);
    }
}
