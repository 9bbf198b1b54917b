package com.ixlatra.markdownx.component;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Tells the preview's loadingFinishListener once markdown.html has loaded.
 */
final class PageLoadClient extends WebViewClient {
    final PreviewView previewView;

    PageLoadClient(PreviewView previewView) {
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
