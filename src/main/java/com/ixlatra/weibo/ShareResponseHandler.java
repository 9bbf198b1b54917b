package com.ixlatra.weibo;

import android.widget.Toast;

/**
 * Maps the share response code to a toast: 0 success, 1 cancel, 2 failure. Any other code shows
 * nothing.
 */
final class ShareResponseHandler implements com.sina.weibo.sdk.api.a.f {
    final WeiboClient owner;

    ShareResponseHandler(WeiboClient owner) {
        this.owner = owner;
    }

    @Override
    public final void a(com.sina.weibo.sdk.api.a.c_2 baseResponse) {
        switch (baseResponse.b) {
            case 0:
                String unused = WeiboClient.TAG;
                Toast.makeText(owner.activity.getApplicationContext(), ResourceIds.weibo_sending_request_success, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                String unused1 = WeiboClient.TAG;
                Toast.makeText(owner.activity.getApplicationContext(), ResourceIds.weibo_sending_request_cancel, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                String unused2 = WeiboClient.TAG;
                String unused3 = WeiboClient.TAG;
                new StringBuilder("Error Message:").append(baseResponse.c);
                Toast.makeText(owner.activity.getApplicationContext(), ResourceIds.weibo_sending_request_fails, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
