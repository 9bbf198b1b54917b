package com.ixlatra.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.api.a.o;

/**
 * Holds the activity and the SDK handlers for one session. The fields are package-private so
 * WeiboShare and the listeners read them directly.
 */
public class WeiboClient {
    static final String TAG = WeiboClient.class.getSimpleName();
    Activity activity;
    com.sina.weibo.sdk.api.a.g shareApi;
    com.sina.weibo.sdk.a.a.a_2 ssoHandler;
    private com.sina.weibo.sdk.a.a_2 authInfo;

    public WeiboClient(Activity activity) {
        this.activity = activity;
        authInfo = new com.sina.weibo.sdk.a.a_2(activity, "YOUR_WEIBO_APP_KEY", "http://redirect.example", "");
        ssoHandler = new com.sina.weibo.sdk.a.a.a_2(activity, authInfo);
        Activity currentActivity = this.activity;
        // Uses the same app key as authInfo; the two must change together.
        shareApi = new o(currentActivity, "YOUR_WEIBO_APP_KEY");
        shareApi.a();
    }

    /**
     * Reads the access token kept locally in this application
     */
    public static com.sina.weibo.sdk.a.b_2 readAccessToken(Context context) {
        com.sina.weibo.sdk.a.b_2 token = new com.sina.weibo.sdk.a.b_2();
        // Same file and keys as saveAccessToken. Missing entries read as empty strings and 0.
        SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
        token.a = pref.getString("uid", "");
        token.b = pref.getString("access_token", "");
        token.c = pref.getString("refresh_token", "");
        token.d = pref.getLong("expires_in", 0);
        return token;
    }

    public static void saveAccessToken(Context context, com.sina.weibo.sdk.a.b_2 token) {
        SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("uid", token.a);
        editor.putString("access_token", token.b);
        editor.putString("refresh_token", token.c);
        editor.putLong("expires_in", token.d);
        // apply updates memory at once and writes to disk in the background, so a following read
        // already sees the new values.
        editor.apply();
    }

    /**
     * Passes a returned share intent to ShareResponseHandler, which shows the outcome toast.
     */
    public final void handleResponse(Intent intent) {
        shareApi.a(intent, new ShareResponseHandler(this));
    }
}
