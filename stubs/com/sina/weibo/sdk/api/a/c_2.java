// Stand-in for the Weibo SDK's share response (obfuscated com.sina.weibo.sdk.api.a.c_2): b the
// result code (0 ok, 1 cancel, 2 failure), c the message.
package com.sina.weibo.sdk.api.a;

public class c_2 {
    public int b;
    public String c;
}
