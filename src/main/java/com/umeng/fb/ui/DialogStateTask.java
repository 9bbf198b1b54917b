package com.umeng.fb.ui;

import java.util.TimerTask;

/**
 * Hands a delayed dialog state to the fragment's handler on the main thread.
 */
final class DialogStateTask extends TimerTask {

    final ConversationFragment fragment;
    private final int state;

    DialogStateTask(ConversationFragment fragment, int state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final void run() {
        ConversationFragment.sendHandlerMessage(state);
    }
}
