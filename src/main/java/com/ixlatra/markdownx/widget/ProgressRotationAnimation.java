/*
 * Computes each frame of the progress ring's spin. The ring's start and end trims advance along
 * two interpolators, the ring turns slightly, and the owner's rotation is set from the time and
 * the rotation counter. While the owner is restarting, the restart transformation is applied
 * instead.
 */
package com.ixlatra.markdownx.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

final class ProgressRotationAnimation extends Animation {
    final CircularProgressDrawable owner;
    final ProgressRing ring;

    ProgressRotationAnimation(CircularProgressDrawable owner, ProgressRing ring) {
        this.owner = owner;
        this.ring = ring;
    }

    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        if (owner.restarting) {
            CircularProgressDrawable.applyRestartTransformation(interpolatedTime, ring);
            return;
        }
        // Divides the arc length by the ring's circumference and converts the result with
        // toRadians. 0.8 minus this caps how far the start trim advances.
        float value = (float)Math.toRadians(ring.arcLength / (6.283185307179586D * ring.radius));
        float startTrim = ring.startTrim;
        float endTrim = ring.endTrim;
        float rotation = ring.rotation;
        value = 0.8F - value;
        // The start trim advances by that capped amount along the sweep curve, while the end trim
        // advances by a full 0.8 along the trim curve, so the gap between them changes over the
        // cycle.
        value = startTrim + value * CircularProgressDrawable.sweepInterpolator.getInterpolation(interpolatedTime);
        ring.setStartTrim(value);
        value = endTrim + 0.8F * CircularProgressDrawable.trimInterpolator.getInterpolation(interpolatedTime);
        ring.setEndTrim(value);
        // The ring itself turns 0.25 over one cycle, on top of the owner rotation set below.
        ring.setRotation(rotation + 0.25F * interpolatedTime);
        // rotationCounter runs from 0 to 4, so each cycle starts 144 degrees further on. For
        // example, counter 2 at interpolatedTime = 0.5 gives 72 + 288 = 360.
        value = 144F * interpolatedTime + 720F * (owner.rotationCounter / 5F);
        owner.setRotation(value);
    }
}
