// Stand-in for the Weibo SDK's Oauth2AccessToken: the uid, the token, the refresh token and the
// expiry time in milliseconds.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {
    public String uid = "";
    public String token = "";
    public String refreshToken = "";
    public long expiresTime;

    /** Reads a token from an auth result; expires_in is in seconds from now. */
    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        Oauth2AccessToken token = new Oauth2AccessToken();
        if (values == null) {
            return token;
        }
        token.uid = values.getString("uid", "");
        token.token = values.getString("access_token", "");
        token.refreshToken = values.getString("refresh_token", "");
        String expiresIn = values.getString("expires_in");
        if (!TextUtils.isEmpty(expiresIn)) {
            token.expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
        }
        return token;
    }

    /** A token that has not expired. */
    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && expiresTime > System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "uid: " + uid + ", access_token: " + token + ", expires_in: " + expiresTime;
    }
}
