/*
 * Hides the soft keyboard once a touch lands on the fragment's swipe-refresh layout, which passes
 * the touches it intercepts to this listener.
 */
package com.umeng.fb.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.umeng.fb.widget.InterceptTouchSwipeRefreshLayout;

/**
 * Closes the soft keyboard when the reply list is touched.
 */
final class InterceptTouchListener implements InterceptTouchSwipeRefreshLayout.OnInterceptTouchListener {

    final ConversationFragment fragment;

    InterceptTouchListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInterceptTouch(MotionEvent event) {
        // Only the gesture's first down event acts, not its moves or release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) fragment.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags 0 hide the keyboard however it was opened.
            imm.hideSoftInputFromWindow(fragment.swipeLayout.getWindowToken(), 0);
        }
    }
}
