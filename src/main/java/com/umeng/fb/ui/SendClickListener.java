package com.umeng.fb.ui;

import android.text.TextUtils;
import android.view.View;

/**
 * Sends the input: in contact mode (0) it is stored as the selected contact and the bar goes back
 * to conversation mode; in conversation mode (1) it becomes a text reply. Blank input is not sent.
 */
final class SendClickListener implements View.OnClickListener {

    final ConversationFragment fragment;
    private final int mode;
    private final View rootView;

    SendClickListener(ConversationFragment fragment, int mode, View rootView) {
        this.fragment = fragment;
        this.mode = mode;
        this.rootView = rootView;
    }

    @Override
    public final void onClick(View v) {
        String content = fragment.editText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (mode == 0) {
            ConversationFragment.saveContact(fragment, content);
            fragment.switchInputView(1, rootView);
        } else {
            fragment.editText.setText("");
            fragment.conversation.addReply(content, null, "text_reply", -1);
            fragment.notifyReplyChanged();
            fragment.scrollToBottom();
        }
    }
}
