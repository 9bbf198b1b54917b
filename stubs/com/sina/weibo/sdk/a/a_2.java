// Stand-in for the Weibo SDK's AuthInfo (obfuscated com.sina.weibo.sdk.a.a_2): the app key (a),
// redirect URL and scope.
package com.sina.weibo.sdk.a;

import android.content.Context;

public class a_2 {
    public final String a;
    public final String b;
    public final String c;

    public a_2(Context context, String appKey, String redirectUrl, String scope) {
        this.a = appKey;
        this.b = redirectUrl;
        this.c = scope;
    }
}
