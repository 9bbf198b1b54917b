package com.umeng.fb.ui;

import android.view.View;

/**
 * Opens the contact input (mode 0) from the contact header.
 */
final class ContactTitleClickListener implements View.OnClickListener {

    final ConversationFragment fragment;

    ContactTitleClickListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.switchInputView(0, fragment.sendLayout);
    }
}
