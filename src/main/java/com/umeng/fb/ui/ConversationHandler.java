package com.umeng.fb.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the fragment's messages on the main thread: 0 a reply changed, 1 the record press outlasted
 * its delay, 3 a countdown tick with the seconds left in arg1, 5 an error text of the audio dialog
 * has been shown long enough.
 */
final class ConversationHandler extends Handler {

    final ConversationFragment fragment;

    ConversationHandler(ConversationFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                fragment.notifyReplyChanged();
                break;
            case 1:
                // A release before the delay has already set touchActive; only a press still held
                // starts recording, and from then on moves and the release count.
                if (!fragment.touchActive) {
                    fragment.touchActive = true;
                    ConversationFragment.startRecording(fragment);
                }
                break;
            case 3:
                if (msg.arg1 > 0) {
                    fragment.recordReady = true;
                    if (!fragment.cancelRecording) {
                        fragment.showRecordState(RecordState.COUNT_DOWN);
                    }
                    fragment.countView.setText(String.valueOf(msg.arg1));
                } else {
                    // Time is up: the recording ends as if released.
                    fragment.finishRecording();
                }
                break;
            case 5:
                fragment.dismissAudioDialog();
                break;
            default:
                break;
        }
    }
}
