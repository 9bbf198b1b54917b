// Stand-in for the feedback SDK's ReplyAdapter: lists a conversation's replies, newest last, with
// their time; an audio reply shows its length and plays when tapped. The list shows the replies as
// they were when message 0 last reached its handler (or when it was made).
package com.umeng.fb.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.umeng.fb.audio.ConvertTask;
import com.umeng.fb.audio.ConvertType;
import com.umeng.fb.audio.VoiceManager;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.util.ResourceHelper;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReplyAdapter extends BaseAdapter {
    private static Handler handler;
    private final Context context;
    private final Conversation conversation;
    private List<Conversation.Reply> replies;

    public ReplyAdapter(Context context, Conversation conversation) {
        this.context = context;
        this.conversation = conversation;
        replies = new ArrayList<>(conversation.getReplyList());
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    replies = new ArrayList<>(ReplyAdapter.this.conversation.getReplyList());
                    notifyDataSetChanged();
                }
            }
        };
    }

    /** The handler of the adapter made last. */
    public static Handler getHandler() {
        return handler;
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Conversation.Reply getItem(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResourceHelper.init(context);
        if (convertView == null) {
            convertView = View.inflate(context, ResourceHelper.getResourceId(ResourceHelper.LAYOUT, "umeng_fb_reply_item"), null);
        }
        final Conversation.Reply reply = getItem(position);
        boolean audio = "audio_reply".equals(reply.type);
        TextView date = (TextView) convertView.findViewById(ResourceHelper.getResourceId(ResourceHelper.ID, "umeng_fb_reply_date"));
        TextView content = (TextView) convertView.findViewById(ResourceHelper.getResourceId(ResourceHelper.ID, "umeng_fb_reply_content"));
        View audioLayout = convertView.findViewById(ResourceHelper.getResourceId(ResourceHelper.ID, "umeng_fb_reply_audio_layout"));
        TextView duration = (TextView) convertView.findViewById(ResourceHelper.getResourceId(ResourceHelper.ID, "umeng_fb_reply_audio_duration"));
        date.setText(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(reply.createdAt)));
        content.setText(reply.content);
        content.setVisibility(audio ? View.GONE : View.VISIBLE);
        audioLayout.setVisibility(audio ? View.VISIBLE : View.GONE);
        duration.setText(Math.round(reply.audioDuration) + "\"");
        audioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceManager manager = VoiceManager.getInstance(context);
                manager.stopPlaying();
                new ConvertTask(manager.encoder, reply.replyId, -1, ConvertType.DECODE_OPUS).execute();
            }
        });
        return convertView;
    }
}
