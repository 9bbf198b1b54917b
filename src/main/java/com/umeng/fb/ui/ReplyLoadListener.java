package com.umeng.fb.ui;

import com.umeng.fb.model.Conversation;

import java.util.List;

/**
 * Ends the pull-to-refresh once the replies are loaded and shows the newest.
 */
final class ReplyLoadListener implements Conversation.LoadListener {

    final ConversationFragment fragment;

    ReplyLoadListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoaded(List<Conversation.Reply> replies) {
        fragment.swipeLayout.setRefreshing(false);
        fragment.notifyReplyChanged();
        fragment.scrollToBottom();
    }
}
