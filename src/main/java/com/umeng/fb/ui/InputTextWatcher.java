package com.umeng.fb.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Keeps the send button in step with the input: with no text, contact mode (0) greys it out and
 * conversation mode (1) shows the plus button instead.
 */
final class InputTextWatcher implements TextWatcher {

    final ConversationFragment fragment;
    private final int mode;

    InputTextWatcher(ConversationFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        boolean empty = TextUtils.isEmpty(s.toString());
        if (mode == 0) {
            fragment.setButtonState(fragment.sendButton, empty ? 3 : 2);
        } else if (mode == 1) {
            fragment.setButtonState(fragment.sendButton, empty ? 4 : 5);
        }
    }
}
