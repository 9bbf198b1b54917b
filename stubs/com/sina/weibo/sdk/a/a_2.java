// Stand-in for the Weibo SDK's AuthInfo (obfuscated com.sina.weibo.sdk.a.a_2): the app key (a);
// redirect URL and scope are not needed here.
package com.sina.weibo.sdk.a;

import android.content.Context;

public class a_2 {
    public final String a;

    public a_2(Context context, String appKey, String redirectUrl, String scope) {
        this.a = appKey;
    }
}
