// Stand-in for the Weibo SDK's installed-client info (obfuscated com.sina.weibo.sdk.c_2): a the
// client's package, b its version.
package com.sina.weibo.sdk;

import android.text.TextUtils;

public class c_2 {
    public String a;
    public int b;

    /** A client with a package and a version. */
    public boolean a() {
        return !TextUtils.isEmpty(a) && b > 0;
    }
}
