// Stand-in for the Weibo SDK's dialog error (obfuscated com.sina.weibo.sdk.c.b_2): keeps the
// message; error code and failing URL are not needed here.
package com.sina.weibo.sdk.c;

public class b_2 extends c_2 {
    public b_2(String message, int errorCode, String failingUrl) {
        super(message);
    }
}
