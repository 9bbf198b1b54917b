package com.umeng.fb.ui;

import android.view.View;

/**
 * Switches the input bar to the press-to-speak button (mode 2).
 */
final class SwitchToAudioListener implements View.OnClickListener {

    final ConversationFragment fragment;

    SwitchToAudioListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.switchInputView(2, fragment.sendLayout);
    }
}
