/*
 * Bundles the Weibo SDK objects that one activity needs: an SsoHandler for authorization and a
 * registered share API. Static helpers persist an OAuth2 token in the preferences file
 * com_weibo_sdk_android under the keys uid, access_token, refresh_token and expires_in.
 * WeiboShare.init builds the single instance. Login uses ssoHandler, sharing uses shareApi, and
 * handleResponse routes share results to ShareResponseHandler.
 */
package com.ixlatra.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareAPIImpl;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

public class WeiboClient {
    static final String TAG = WeiboClient.class.getSimpleName();
    /**
     * WeiboShare and the listeners read this field for their contexts, so it must stay set for the
     * client's lifetime.
     */
    Activity activity;
    IWeiboShareAPI shareApi;
    SsoHandler ssoHandler;
    private AuthInfo authInfo;

    public WeiboClient(Activity activity) {
        this.activity = activity;
        authInfo = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "http://redirect.example", "");
        ssoHandler = new SsoHandler(activity, authInfo);
        Activity currentActivity = this.activity;
        shareApi = new WeiboShareAPIImpl(currentActivity, "YOUR_WEIBO_APP_KEY");
        // Registration happens here, once per client, before any request is sent through shareApi.
        shareApi.registerApp();
    }

    /**
     * Reads the access token kept locally in this application
     */
    public static Oauth2AccessToken readAccessToken(Context context) {
        // Missing keys yield empty strings and an expiry of 0, so this method returns a token
        // object rather than null even if nothing was ever saved.
        Oauth2AccessToken token = new Oauth2AccessToken();
        SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
        token.uid = pref.getString("uid", "");
        token.token = pref.getString("access_token", "");
        token.refreshToken = pref.getString("refresh_token", "");
        token.expiresTime = pref.getLong("expires_in", 0);
        return token;
    }

    public static void saveAccessToken(Context context, Oauth2AccessToken token) {
        SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("uid", token.uid);
        editor.putString("access_token", token.token);
        editor.putString("refresh_token", token.refreshToken);
        editor.putLong("expires_in", token.expiresTime);
        // apply() updates the in-memory preferences at once, so a later readAccessToken sees the
        // new values, while the disk write finishes in the background.
        editor.apply();
    }

    /**
     * A new ShareResponseHandler is created for each intent passed in.
     */
    public final void handleResponse(Intent intent) {
        shareApi.handleWeiboResponse(intent, new ShareResponseHandler(this));
    }
}
