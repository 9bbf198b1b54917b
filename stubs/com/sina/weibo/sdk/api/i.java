// Stand-in for the Weibo SDK's multi-part message (obfuscated com.sina.weibo.sdk.api.i): a text,
// c image.
package com.sina.weibo.sdk.api;

public class i {
    public TextObject a;
    public ImageObject c;
}
