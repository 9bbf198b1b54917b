package com.umeng.fb.ui;

/**
 * Hands the stored contact to the feedback agent, off the main thread.
 */
final class ContactSyncTask implements Runnable {

    final ConversationFragment fragment;

    ContactSyncTask(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.feedbackAgent.updateUserInfo();
    }
}
