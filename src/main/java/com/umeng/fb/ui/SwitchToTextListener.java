package com.umeng.fb.ui;

import android.view.View;

/**
 * Switches the input bar back to text input (mode 1).
 */
final class SwitchToTextListener implements View.OnClickListener {

    final ConversationFragment fragment;

    SwitchToTextListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.switchInputView(1, fragment.sendLayout);
    }
}
