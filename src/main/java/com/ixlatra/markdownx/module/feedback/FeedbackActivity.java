package com.ixlatra.markdownx.module.feedback;

import android.os.Bundle;
import android.widget.Toolbar;
import android.view.MenuItem;

import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.activity.BaseActivity;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.ui.ConversationFragment;

/**
 * 反馈界面: shows the app's conversation under a toolbar.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        Toolbar toolbar = (Toolbar) super.findViewById(R.id.theToolbar);
        toolbar.setTitle(R.string.feedback);
        setActionBar(toolbar);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        String conversationId = new FeedbackAgent(this).getDefaultConversation().getId();
        getFragmentManager().beginTransaction().replace(R.id.fragmentContainer, ConversationFragment.newInstance(conversationId)).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
