package com.ixlatra.markdownx.module.editor;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Tells the preview's loadingFinishListener once markdown.html has loaded, so rendering can start.
 */
final class PreviewWebViewClient extends WebViewClient {
    final MarkdownPreviewView previewView;

    PreviewWebViewClient(MarkdownPreviewView previewView) {
        this.previewView = previewView;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (previewView.loadingFinishListener != null) {
            previewView.loadingFinishListener.onLoadingFinished();
        }
    }
}
