// Stand-in for the feedback SDK's FeedbackAgent: hands out the app's conversations and the user's
// contact data, all kept on the device (the feedback server can't be had).
package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.model.Contact;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.util.PreferenceHelper;

public class FeedbackAgent {

    /** The user's data: the contact as JSON under "user". */
    public static final class DataStore {
        public final SharedPreferences preferences;

        DataStore(Context context) {
            preferences = context.getSharedPreferences("umeng_fb_user", Context.MODE_PRIVATE);
        }

        public Contact getData() {
            return Contact.fromJson(preferences.getString("user", null));
        }
    }

    public final DataStore dataStore;
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
        dataStore = new DataStore(context);
    }

    /** The stored conversation with this id, or null. */
    public Conversation getConversation(String id) {
        return Conversation.get(context, id);
    }

    /** The app's conversation, made on first use. */
    public Conversation getDefaultConversation() {
        Conversation conversation = getConversation(dataStore.preferences.getString("default_conversation_id", null));
        if (conversation == null) {
            conversation = Conversation.create(context);
            PreferenceHelper.apply(dataStore.preferences.edit().putString("default_conversation_id", conversation.getId()));
        }
        return conversation;
    }

    /**
     * Hands the stored contact on. The store on the device is its only copy, so this notes when
     * it was handed on.
     */
    public boolean updateUserInfo() {
        PreferenceHelper.apply(dataStore.preferences.edit().putLong("last_sync_at", System.currentTimeMillis()));
        return true;
    }
}
