// Stand-in for the Weibo SDK's auth and request listener (obfuscated com.sina.weibo.sdk.a.c_2):
// a() failure, a(Bundle) complete, b() cancel.
package com.sina.weibo.sdk.a;

import android.os.Bundle;

public interface c_2 {
    void a();

    void a(Bundle values);

    void b();
}
