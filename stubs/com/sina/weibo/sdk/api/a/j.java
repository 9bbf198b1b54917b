// Stand-in for the Weibo SDK's send-message request (obfuscated com.sina.weibo.sdk.api.a.j): a the
// transaction, c the message.
package com.sina.weibo.sdk.api.a;

public class j {
    public String a;
    public com.sina.weibo.sdk.api.i c;
}
