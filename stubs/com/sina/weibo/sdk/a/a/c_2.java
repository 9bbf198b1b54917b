// Stand-in for the Weibo SDK's sign-in type (obfuscated com.sina.weibo.sdk.a.a.c_2).
package com.sina.weibo.sdk.a.a;

public enum c_2 {
    ALL, SsoOnly, WebOnly
}
