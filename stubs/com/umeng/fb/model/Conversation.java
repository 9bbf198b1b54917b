// Stand-in for the feedback SDK's Conversation model: one conversation's replies, kept on the
// device (the feedback server can't be had) as JSON in the app's preferences, one entry a
// conversation.
package com.umeng.fb.model;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Conversation {

    /** Told once replies are loaded. */
    public interface LoadListener {
        void onLoaded(List<Reply> replies);
    }

    /** One reply: text, or for type "audio_reply" the id of its audio file and its length. */
    public static final class Reply {
        public final String content;
        public final String replyId;
        public final String type;
        public final float audioDuration;
        public final long createdAt;

        Reply(String content, String replyId, String type, float audioDuration, long createdAt) {
            this.content = content;
            this.replyId = replyId;
            this.type = type;
            this.audioDuration = audioDuration;
            this.createdAt = createdAt;
        }
    }

    private final SharedPreferences store;
    private final String id;
    private final List<Reply> replyList = new ArrayList<>();

    private Conversation(Context context, String id) {
        this.store = getStore(context);
        this.id = id;
        read();
    }

    static SharedPreferences getStore(Context context) {
        return context.getSharedPreferences("umeng_fb_conversations", Context.MODE_PRIVATE);
    }

    /** The stored conversation, or null when none has this id. */
    public static Conversation get(Context context, String id) {
        return id != null && getStore(context).contains(id) ? new Conversation(context, id) : null;
    }

    /** Stores a new empty conversation. */
    public static Conversation create(Context context) {
        Conversation conversation = new Conversation(context, UUID.randomUUID().toString());
        conversation.write();
        return conversation;
    }

    public String getId() {
        return id;
    }

    public List<Reply> getReplyList() {
        return replyList;
    }

    public void addReply(String content, String replyId, String type, float audioDuration) {
        replyList.add(new Reply(content, replyId, type, audioDuration, System.currentTimeMillis()));
        write();
    }

    /** Reads the replies again from the store. */
    public void loadReplies(LoadListener listener) {
        read();
        listener.onLoaded(replyList);
    }

    private void read() {
        replyList.clear();
        try {
            JSONArray replies = new JSONArray(store.getString(id, "[]"));
            for (int i = 0; i < replies.length(); i++) {
                JSONObject reply = replies.getJSONObject(i);
                replyList.add(new Reply(reply.getString("content"), reply.optString("reply_id", null),
                        reply.getString("type"), (float) reply.getDouble("audio_duration"), reply.getLong("created_at")));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void write() {
        JSONArray replies = new JSONArray();
        try {
            for (Reply reply : replyList) {
                replies.put(new JSONObject().put("content", reply.content).put("reply_id", reply.replyId)
                        .put("type", reply.type).put("audio_duration", reply.audioDuration).put("created_at", reply.createdAt));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        store.edit().putString(id, replies.toString()).apply();
    }
}
