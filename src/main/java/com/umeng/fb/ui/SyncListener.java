package com.umeng.fb.ui;

import com.umeng.fb.sync.ConversationSync;

/**
 * Reloads the shown conversation after a sync.
 */
final class SyncListener implements ConversationSync.OnSyncListener {

    final ConversationFragment fragment;

    SyncListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSynced() {
        // A fragment that returned early from onCreateView has no conversation or list to fill.
        if (fragment.conversation != null) {
            fragment.loadConversation();
        }
    }
}
