/*
 * Receives the outcome of a Weibo authorization and reports it to the user. A token that passes
 * validation is persisted through WeiboClient.saveAccessToken, and each of the three outcomes
 * shows its own short toast. WeiboShare.login installs it as the SsoHandler's listener, so direct
 * web authorization and results handled in WeiboShare.onActivityResult both end here.
 */
package com.ixlatra.weibo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

final class AuthListener implements WeiboAuthListener {
    final WeiboClient owner;
    /**
     * Serves both as the toast source, through its application context, and as the context whose
     * SharedPreferences receive the saved token.
     */
    private Context context;

    public AuthListener(WeiboClient owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onWeiboException() {
        Toast.makeText(context.getApplicationContext(), ResourceIds.weibo_auth_fails, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete(Bundle values) {
        Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
        // Only a token that passes isSessionValid() is saved; otherwise nothing is stored and the failure toast
        // is shown.
        if (accessToken.isSessionValid()) {
            WeiboClient.saveAccessToken(context, accessToken);
            Toast.makeText(context.getApplicationContext(), ResourceIds.weibo_auth_success, Toast.LENGTH_SHORT).show();
        } else {
            String string = values.getString("code");
            if (!TextUtils.isEmpty(string)) {
                String message = "Auth failed" + "\nObtained the code: " + string;
            }

            Toast.makeText(context.getApplicationContext(), ResourceIds.weibo_auth_fails, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCancel() {
        Toast.makeText(context.getApplicationContext(), ResourceIds.weibo_auth_cancel, Toast.LENGTH_SHORT).show();
    }
}
