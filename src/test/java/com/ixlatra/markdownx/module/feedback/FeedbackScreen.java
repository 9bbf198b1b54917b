package com.ixlatra.markdownx.module.feedback;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlatra.markdownx.R;
import com.umeng.fb.audio.VoiceManager;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

/** Drives the feedback screen as a user would. */
abstract class FeedbackScreen {
    FeedbackActivity activity;

    @After
    public void forgetRecorder() {
        unplugged = true;
        // The voice manager is kept for the process; each test has its own app.
        ReflectionHelpers.setStaticField(VoiceManager.class, "instance", null);
        ShadowAudioRecord.clearSource();
    }

    void open() {
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        settle();
    }

    View view(int id) {
        return activity.findViewById(id);
    }

    void type(String text) {
        ((TextView) view(R.id.umeng_fb_send_content)).setText(text);
    }

    /** Every text shown on screen, in order. */
    List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Bytes of silence the microphone has handed out; 48000 is 1.5 s of 16 kHz 16-bit mono. */
    static final AtomicLong heard = new AtomicLong();
    static final long SPOKEN = 48000;
    static volatile boolean unplugged;

    /**
     * Microphone gives 1.5 s of silence in all, then nothing (the read waits) until the test ends,
     * so a recording's length does not depend on how fast this machine runs.
     */
    static void microphone() {
        heard.set(0);
        unplugged = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                if (heard.get() >= SPOKEN) {
                    for (int i = 0; i < 6000 && !unplugged; i++) {
                        sleep(10);
                    }
                    return AudioRecord.ERROR_INVALID_OPERATION; // ends the recording thread
                }
                heard.addAndGet(sizeInBytes);
                return sizeInBytes;
            }
        });
    }

    /** Keeps the record button held until the microphone has given all it has. */
    static void hold() {
        waitFor(() -> heard.get() >= SPOKEN);
    }

    void touchRecord(int action, float y) {
        view(R.id.umeng_fb_record_btn).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
        settle();
    }

    /** Holds the record button past its start delay. */
    void pressRecord() {
        touchRecord(MotionEvent.ACTION_DOWN, 10);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Real time: the recorder and the dialog's timers run on their own threads. */
    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            sleep(50);
            settle();
        }
    }
}
