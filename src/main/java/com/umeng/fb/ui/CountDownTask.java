package com.umeng.fb.ui;

import java.util.TimerTask;

/**
 * Counts the last ten seconds of a recording, one tick a second: 9 at the first tick, 0 when the
 * 60 seconds are up, and then stops.
 */
final class CountDownTask extends TimerTask {

    final ConversationFragment fragment;
    private int count = 10;

    CountDownTask(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        count--;
        ConversationFragment.sendCountDownMessage(count);
        if (count <= 0) {
            cancel();
        }
    }
}
