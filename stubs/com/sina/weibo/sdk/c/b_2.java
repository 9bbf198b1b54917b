// Stand-in for the Weibo SDK's dialog error (obfuscated com.sina.weibo.sdk.c.b_2): message, error
// code and failing URL.
package com.sina.weibo.sdk.c;

public class b_2 extends c_2 {
    public final int a;
    public final String b;

    public b_2(String message, int errorCode, String failingUrl) {
        super(message);
        this.a = errorCode;
        this.b = failingUrl;
    }
}
