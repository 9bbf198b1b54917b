// Stand-in for the Weibo SDK's log helper (obfuscated com.sina.weibo.sdk.d.i): hands on to
// android.util.Log.
package com.sina.weibo.sdk.d;

import android.util.Log;

public class i {
    public static void a(String message) {
        Log.d("WeiboSDK", String.valueOf(message));
    }

    public static void a(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
