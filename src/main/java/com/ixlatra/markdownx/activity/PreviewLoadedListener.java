/*
 * Fills the Markdown preview once it reports that loading has finished, choosing the raw resource
 * by the activity's pageType: 1 reads markdown, 2 reads about and 4 reads open_souce. Any other
 * value renders nothing. A read failure is printed and leaves the preview without content, and the
 * page stays open.
 */
package com.ixlatra.markdownx.activity;

import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.module.editor.LoadingFinishListener;
import com.ixlatra.markdownx.util.FileUtils;

import java.io.IOException;

/**
 * 预览渲染监听，根据页类型渲染内容
 */
final class PreviewLoadedListener implements LoadingFinishListener {

    final InformationActivity activity;

    PreviewLoadedListener(InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadingFinished() {
        // These cases must stay in step with the titles set in InformationActivity.onCreate and
        // with the extra_type values the launching listeners send.
        switch (activity.pageType) {
            case 1:
                try {
                    String markdownString = FileUtils.readRawResource(activity, R.raw.markdown);
                    activity.mPreviewView.renderMarkdown(markdownString, true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    String markdownString = FileUtils.readRawResource(activity, R.raw.about);
                    activity.mPreviewView.renderMarkdown(markdownString, true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    String markdownString = FileUtils.readRawResource(activity, R.raw.open_souce);
                    activity.mPreviewView.renderMarkdown(markdownString, true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

}
