/*
 * Renders markdown by hosting a full-size WebView that loads a bundled markdown.html page and
 * calls its parseMarkdown script through javascript: URLs. Every constructor runs initWebView for
 * all setup, which exposes a PreviewHolder to the page as handler and installs
 * PreviewWebViewClient. The owner sets the listener fields through the setters.
 */
package com.ixlatra.markdownx.module.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class MarkdownPreviewView extends LinearLayout {

    static final String TAG = MarkdownPreviewView.class.getSimpleName();
    private Context context;
    WebView webView;
    private ContentListener contentListener;
    LoadingFinishListener loadingFinishListener;

    @SuppressWarnings("unused")
    public MarkdownPreviewView(Context context) {
        super(context);
        initWebView(context);
    }

    @SuppressWarnings("unused")
    public MarkdownPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView(context);
    }

    @SuppressWarnings("unused")
    public MarkdownPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView(context);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView(Context c) {
        // Inside the layout editor's preview no WebView is created, so webView stays null there.
        if (isInEditMode()) {
            return;
        }
        this.context = c;
        setOrientation(LinearLayout.VERTICAL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, the WebView draws the whole document rather than only its
            // visible part.
            WebView.enableSlowWholeDocumentDraw();
        }
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.addJavascriptInterface(new PreviewHolder(this), "handler");
        webView.setWebViewClient(new PreviewWebViewClient(this));
        webView.loadUrl("file:///android_asset/markdown.html");

        LayoutParams matchParent = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(webView, matchParent);
    }

    public final void renderMarkdown(String markdown, boolean enabled) {

        // The markdown is embedded as a double-quoted JS string. Backslashes are doubled first so
        // the later escapes are not doubled again, then line breaks and quotes are escaped, and %
        // becomes %25 so loadUrl's URL decoding leaves it intact. Example: a"b followed by a
        // newline, with enabled true, becomes parseMarkdown("a\"b\n", true).
        String parseString = "javascript:parseMarkdown(" + "\"" + markdown
                .replace("\\", "\\\\").replace("\r", "\\r")
                .replace("\n", "\\n").replace("\"", "\\\"").replace("'", "\\'").replace("%", "%25")
                + "\", " + enabled + ")";
        webView.loadUrl(parseString);
    }

    public void setContentListener(ContentListener listener) {
        this.contentListener = listener;
    }

    public void setOnLoadingFinishListener(LoadingFinishListener listener) {
        this.loadingFinishListener = listener;
    }
}
