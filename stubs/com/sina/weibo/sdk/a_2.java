// Stand-in for the Weibo SDK's signature check of the answering Weibo client (obfuscated
// com.sina.weibo.sdk.a_2). No Weibo client is known here, so none passes.
package com.sina.weibo.sdk;

import android.content.Context;

public class a_2 {
    public static boolean a(Context context, String packageName) {
        return false;
    }
}
