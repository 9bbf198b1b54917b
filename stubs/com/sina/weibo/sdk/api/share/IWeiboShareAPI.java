// Stand-in for the Weibo SDK's IWeiboShareAPI: registerApp, handleWeiboResponse hands a returned
// intent to the handler, sendRequest sends.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WeiboAuthListener;

public interface IWeiboShareAPI {
    boolean registerApp();

    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);

    boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, String token, WeiboAuthListener listener);
}
