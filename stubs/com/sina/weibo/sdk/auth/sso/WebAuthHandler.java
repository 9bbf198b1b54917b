// Stand-in for the Weibo SDK's WebAuthHandler, the web sign-in that SsoHandler holds. There is no
// network sign-in here: a request ends in the listener's failure callback.
package com.sina.weibo.sdk.auth.sso;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class WebAuthHandler {
    public WebAuthHandler(Context context, AuthInfo authInfo) {
    }

    /** authorize (the SDK's own spelling) */
    public void anthorize(WeiboAuthListener listener) {
        if (listener != null) {
            listener.onWeiboException();
        }
    }
}
