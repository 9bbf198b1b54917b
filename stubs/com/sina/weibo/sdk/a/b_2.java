// Stand-in for the Weibo SDK's OAuth2 access token (obfuscated com.sina.weibo.sdk.a.b_2): a uid,
// b token, c refresh token, d expiry time in milliseconds.
package com.sina.weibo.sdk.a;

import android.os.Bundle;
import android.text.TextUtils;

public class b_2 {
    public String a = "";
    public String b = "";
    public String c = "";
    public long d;

    /** Reads a token from an auth result; expires_in is in seconds from now. */
    public static b_2 a(Bundle values) {
        b_2 token = new b_2();
        if (values == null) {
            return token;
        }
        token.a = values.getString("uid", "");
        token.b = values.getString("access_token", "");
        token.c = values.getString("refresh_token", "");
        String expiresIn = values.getString("expires_in");
        if (!TextUtils.isEmpty(expiresIn)) {
            token.d = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
        }
        return token;
    }

    /** isSessionValid: a token that has not expired. */
    public boolean a() {
        return !TextUtils.isEmpty(b) && d > System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "uid: " + a + ", access_token: " + b + ", expires_in: " + d;
    }
}
