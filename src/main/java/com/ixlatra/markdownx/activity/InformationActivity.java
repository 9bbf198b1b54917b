/*
 * Screen that shows one bundled Markdown page chosen by the integer "extra_type" extra. Values 1,
 * 2 and 4 set the toolbar title here, and PreviewLoadedListener renders the matching raw text once
 * the preview view reports that loading has finished. Any other value keeps the default title and
 * renders nothing. The toolbar's up arrow finishes the activity, and each resume sets the shadow
 * offset and reports to the analytics agent.
 */
package com.ixlatra.markdownx.activity;

import android.os.Bundle;
import android.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.module.editor.MarkdownPreviewView;
import com.ixlatra.markdownx.util.ViewUtils;
import com.ixlatra.markdownx.widget.DrawShadowFrameLayout;

/**
 * 信息页，渲染Markdown文本
 */
public class InformationActivity extends BaseActivity {

    private static final String TAG = InformationActivity.class.getSimpleName();

    @Bind(R.id.toolbar)
    Toolbar mToolBar;

    @Bind(R.id.preview_view)
    MarkdownPreviewView mPreviewView;

    @Bind(R.id.shadow_layout)
    DrawShadowFrameLayout mShadowLayout;

    /**
     * Defaults to 0 when the extra is absent. PreviewLoadedListener switches on this field, so it
     * must be set before the listener is attached.
     */
    int pageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        // Binding must come after setContentView so the annotated views already exist; before this
        // call the fields are null.
        ButterKnife.bind(this);

        pageType = getIntent().getIntExtra("extra_type", 0);
        switch (pageType) {
            case 1:
                mToolBar.setTitle(R.string.first_start_info);
                break;
            case 2:
                mToolBar.setTitle(R.string.egg_creators);
                break;
            case 4:
                mToolBar.setTitle(R.string.about_license);
                break;
        }
        setActionBar(mToolBar);
        // getActionBar returns the toolbar only because setActionBar ran on the line before.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        mPreviewView.setOnLoadingFinishListener(new PreviewLoadedListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The offset is recomputed on every resume rather than once in onCreate.
        int toolbarHeight = ViewUtils.getThemeDimensionPx(this);
        mShadowLayout.setShadowTopOffset(toolbarHeight);
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each analytics onPause is paired with the onResume call above, and both run after the
        // platform lifecycle call.
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

}
