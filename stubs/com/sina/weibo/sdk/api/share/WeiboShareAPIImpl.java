// Stand-in for the Weibo SDK's share API implementation WeiboShareAPIImpl. There is no Weibo
// client here: registering fails, no response ever comes back, and a share request ends in the
// listener's failure callback.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class WeiboShareAPIImpl implements IWeiboShareAPI {
    public WeiboShareAPIImpl(Context context, String appKey) {
    }

    @Override
    public boolean registerApp() {
        return false;
    }

    @Override
    public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
        return false;
    }

    @Override
    public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, String token, WeiboAuthListener listener) {
        if (listener != null) {
            listener.onWeiboException();
        }
        return false;
    }
}
