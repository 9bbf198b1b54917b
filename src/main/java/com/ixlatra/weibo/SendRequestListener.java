/*
 * Handles the authorization callback passed to shareApi.sendRequest. A valid token in the result
 * replaces the stored one, and each outcome shows a short toast. WeiboShare.shareTextAndImage
 * creates one per request.
 */
package com.ixlatra.weibo;

import android.os.Bundle;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

/**
 * Share callback: onWeiboException() failure, onComplete(Bundle) success, onCancel() cancel, each as a short toast.
 */
final class SendRequestListener implements WeiboAuthListener {
    /**
     * Supplies the activity whose application context is used both for toasts and for the
     * preferences the token is saved to.
     */
    final WeiboClient owner;

    SendRequestListener(WeiboClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onWeiboException() {
        Toast.makeText(owner.activity.getApplicationContext(), ResourceIds.weibo_sending_request_fails, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete(Bundle values) {
        Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(values);

        // Only a valid token from the response replaces the stored one.
        if (newToken != null && newToken.isSessionValid()) {
            WeiboClient.saveAccessToken(owner.activity.getApplicationContext(), newToken);
        }
        // The success toast appears whether or not a valid token was saved above.
        Toast.makeText(owner.activity.getApplicationContext(), ResourceIds.weibo_sending_request_success, Toast.LENGTH_SHORT).show();

        new StringBuilder("sendRequest onAuthorizeComplete token=").append(newToken != null ? newToken.token : null);
    }

    @Override
    public final void onCancel() {
        Toast.makeText(owner.activity.getApplicationContext(), ResourceIds.weibo_sending_request_cancel, Toast.LENGTH_SHORT).show();
    }
}
