/*
 * A vertical layout holding a full-size WebView that loads the bundled markdown.html page with
 * JavaScript enabled. renderMarkdown hands markdown text to that page by calling its parseMarkdown
 * function through a javascript: URL. Page script can reach a JsBridge registered under the name
 * "handler". A PageLoadClient handles page loading, and both helpers receive this view.
 * loadingFinishListener is package-visible.
 */
package com.ixlatra.markdownx.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.ixlatra.markdownx.util.JsStringEscaper;
import com.ixlatra.markdownx.util.Logger;

public class PreviewView extends LinearLayout {

    private WebView webView;
    private Context context;

    static final String TAG = PreviewView.class.getSimpleName();

    LoadingFinishListener loadingFinishListener;

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public PreviewView(Context context) {
        super(context);
        setup(context);
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    private void setup(Context context) {
        // In the layout editor no WebView is created, so the preview stays empty there.
        if (isInEditMode()) {
            return;
        }
        this.context = context;

        setOrientation(LinearLayout.VERTICAL);


        webView = new WebView(this.context);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // Page script sees this object under the global name "handler".
        webView.addJavascriptInterface(new JsBridge(this), "handler");
        webView.setWebViewClient(new PageLoadClient(this));
        webView.loadUrl("file:///android_asset/markdown.html");
        Logger.log(TAG, "load markdown.html");

        LinearLayout.LayoutParams gridLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        addView(webView, gridLayoutParams);

    }

    /**
     * The content is escaped so it can sit inside a double-quoted JavaScript string. The resulting
     * URL has the form javascript:parseMarkdown("<escaped>", true) or the same with false, because
     * the boolean concatenates as its literal name.
     */
    public void renderMarkdown(String content, boolean isSlide) {
        String escapedContent = JsStringEscaper.escape(content);
        String script = "javascript:parseMarkdown(\"" + escapedContent + "\", " + isSlide + ")";
        webView.loadUrl(script);
    }

    public void setOnLoadingFinishListener(LoadingFinishListener listener) {
        loadingFinishListener = listener;
    }

}
