package com.umeng.fb.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens the image picker; the picked image comes back to onActivityResult with request code 1.
 */
final class PlusClickListener implements View.OnClickListener {

    final ConversationFragment fragment;

    PlusClickListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, 1);
    }
}
