// Stand-in for the Weibo SDK's share response handler (obfuscated com.sina.weibo.sdk.api.a.f).
package com.sina.weibo.sdk.api.a;

public interface f {
    void a(c_2 response);
}
