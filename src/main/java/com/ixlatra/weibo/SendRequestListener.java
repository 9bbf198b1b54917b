package com.ixlatra.weibo;

import android.os.Bundle;
import android.widget.Toast;

/**
 * Share callback: a() reports failure, a(Bundle) success and b() cancel, each as a short toast.
 */
final class SendRequestListener implements com.sina.weibo.sdk.a.c_2 {
    final WeiboClient owner;

    SendRequestListener(WeiboClient owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        String unused = WeiboClient.TAG;
        Toast.makeText(owner.activity.getApplicationContext(), ResourceIds.weibo_sending_request_fails, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void a(Bundle values) {
        com.sina.weibo.sdk.a.b_2 newToken = com.sina.weibo.sdk.a.b_2.a(values);

        // Only a valid token from the response replaces the stored one.
        if (newToken != null && newToken.a()) {
            WeiboClient.saveAccessToken(owner.activity.getApplicationContext(), newToken);
        }
        Toast.makeText(owner.activity.getApplicationContext(), ResourceIds.weibo_sending_request_success, Toast.LENGTH_SHORT).show();

        String unused = WeiboClient.TAG;
        new StringBuilder("sendRequest onAuthorizeComplete token=").append(newToken != null ? newToken.b : null);
    }

    @Override
    public final void b() {
        Toast.makeText(owner.activity.getApplicationContext(), ResourceIds.weibo_sending_request_cancel, Toast.LENGTH_SHORT).show();
        String unused = WeiboClient.TAG;
    }
}
