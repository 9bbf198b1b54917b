// Stand-in for the Weibo SDK's IWeiboHandler, here only its share response handler.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

    interface Response {
        void onResponse(BaseResponse response);
    }
}
