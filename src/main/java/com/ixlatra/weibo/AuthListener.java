package com.ixlatra.weibo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Login callback. It shows toasts through the context passed in, not through owner.activity.
 */
final class AuthListener implements com.sina.weibo.sdk.a.c_2 {
    final WeiboClient owner;
    private Context context;

    public AuthListener(WeiboClient owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void a() {
        String unused = WeiboClient.TAG;
        Toast.makeText(context.getApplicationContext(), ResourceIds.weibo_auth_fails, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void a(Bundle values) {
        String unused = WeiboClient.TAG;
        com.sina.weibo.sdk.a.b_2 accessToken = com.sina.weibo.sdk.a.b_2.a(values);
        // Only a token that passes a() is saved; otherwise nothing is stored and the failure toast
        // is shown.
        if (accessToken.a()) {
            WeiboClient.saveAccessToken(context, accessToken);
            String unused2 = WeiboClient.TAG;
            Toast.makeText(context.getApplicationContext(), ResourceIds.weibo_auth_success, Toast.LENGTH_SHORT).show();
        } else {
            String string = values.getString("code");
            if (!TextUtils.isEmpty(string)) {
                String message = "Auth failed" + "\nObtained the code: " + string;
            }

            String unused2 = WeiboClient.TAG;
            Toast.makeText(context.getApplicationContext(), ResourceIds.weibo_auth_fails, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void b() {
        String unused = WeiboClient.TAG;
        Toast.makeText(context.getApplicationContext(), ResourceIds.weibo_auth_cancel, Toast.LENGTH_SHORT).show();
    }
}
