// Stand-in for the rey material SnackBar's show-animation listener: the bar is showing (state 2)
// while the animation runs and shown (state 1, timer started) when it ends.
package com.rey.material.widget;

import android.view.View;
import android.view.animation.Animation;

public class SnackBarInAnimationListener implements Animation.AnimationListener {
    private final SnackBar bar;

    public SnackBarInAnimationListener(SnackBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        bar.setVisibility(View.VISIBLE);
        bar.setState(2);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        bar.setState(1);
        bar.startTimer();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
