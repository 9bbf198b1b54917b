// Stand-in for the Umeng analytics agent as the other screens reach it (obfuscated
// com.umeng.a.b_2): a(context) marks a page paused, b(context) resumed. Plain stand-in: nothing
// is recorded or sent.
package com.umeng.a;

import android.content.Context;

public class b_2 {

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }
}
