// Stand-in for the feedback SDK's InterceptTouchSwipeRefreshLayout: a SwipeRefreshLayout that
// shows each touch to a listener before handling it.
package com.umeng.fb.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class InterceptTouchSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface OnInterceptTouchListener {
        void onInterceptTouch(MotionEvent event);
    }

    private OnInterceptTouchListener interceptTouch;

    public InterceptTouchSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptTouch(OnInterceptTouchListener listener) {
        interceptTouch = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptTouch != null) {
            interceptTouch.onInterceptTouch(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
