// Stand-in for the Weibo SDK's share BaseResponse: errCode the result code (0 ok, 1 cancel,
// 2 failure), errMsg the message.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
    public String errMsg;
}
