// Stand-in for the Weibo SDK's WeiboDialogException: keeps the message; error code and failing
// URL are not needed here.
package com.sina.weibo.sdk.exception;

public class WeiboDialogException extends WeiboException {
    public WeiboDialogException(String message, int errorCode, String failingUrl) {
        super(message);
    }
}
