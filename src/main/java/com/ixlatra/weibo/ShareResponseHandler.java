/*
 * Maps the error code of a share response, delivered through WeiboClient.handleResponse, to a
 * toast: 0 is success, 1 is cancel and 2 is failure.
 */
package com.ixlatra.weibo;

import android.widget.Toast;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

final class ShareResponseHandler implements IWeiboHandler.Response {
    /**
     * Read only for the activity whose application context the toasts use.
     */
    final WeiboClient owner;

    ShareResponseHandler(WeiboClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(BaseResponse baseResponse) {
        // Any errCode other than 0, 1 or 2 falls to the default case and shows nothing.
        switch (baseResponse.errCode) {
            case 0:
                Toast.makeText(owner.activity.getApplicationContext(), ResourceIds.weibo_sending_request_success, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(owner.activity.getApplicationContext(), ResourceIds.weibo_sending_request_cancel, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                new StringBuilder("Error Message:").append(baseResponse.errMsg);
                Toast.makeText(owner.activity.getApplicationContext(), ResourceIds.weibo_sending_request_fails, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
