// Stand-in for the Umeng analytics agent (obfuscated com.umeng.a.b): a(context) marks a page
// paused, b(context) resumed. Plain stand-in: nothing is recorded or sent.
package com.umeng.a;

import android.content.Context;

public class b {

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }
}
