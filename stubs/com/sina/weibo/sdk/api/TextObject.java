// Stand-in for the Weibo SDK's TextObject: g is the text.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String g;
}
