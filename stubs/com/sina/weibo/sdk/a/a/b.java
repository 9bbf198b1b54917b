// Stand-in for the Weibo SDK's web sign-in handler that SsoHandler holds in field a. There is no
// network sign-in here: a request ends in the listener's failure callback.
package com.sina.weibo.sdk.a.a;

import android.content.Context;

public class b {
    public b(Context context, com.sina.weibo.sdk.a.a_2 authInfo) {
    }

    /** authorize */
    public void a(com.sina.weibo.sdk.a.c_2 listener) {
        if (listener != null) {
            listener.a();
        }
    }
}
