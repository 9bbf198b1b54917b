// Stand-in for the Weibo SDK's usage reporter (obfuscated com.sina.weibo.sdk.b.i): reports
// nothing.
package com.sina.weibo.sdk.b;

import android.content.Context;

public class i {
    public static i a(Context context, String appKey) {
        return new i();
    }

    /** report */
    public void a() {
    }
}
