// Stand-in for the Weibo SDK's LogUtil: hands on to android.util.Log.
package com.sina.weibo.sdk.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String message) {
        Log.d("WeiboSDK", String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
