// Stand-in for the feedback SDK's ConversationSync. With no feedback server the device's store is
// the only copy of a conversation, so a sync tells the listeners, on the main thread, to read it
// again.
package com.umeng.fb.sync;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ConversationSync {

    public interface OnSyncListener {
        void onSynced();
    }

    private static ConversationSync instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnSyncListener> listeners = new ArrayList<>();
    private String conversationId;
    private boolean active;

    public static ConversationSync getInstance(Context context) {
        // One instance an application.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ConversationSync(context.getApplicationContext());
        }
        return instance;
    }

    private ConversationSync(Context context) {
        this.context = context;
    }

    public void addListener(OnSyncListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OnSyncListener listener) {
        listeners.remove(listener);
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    /** Syncs on becoming active. */
    public void setActive(boolean active) {
        boolean wasActive = this.active;
        this.active = active;
        if (active && !wasActive) {
            sync();
        }
    }

    public void sync() {
        if (conversationId == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (OnSyncListener listener : new ArrayList<>(listeners)) {
                    listener.onSynced();
                }
            }
        });
    }
}
