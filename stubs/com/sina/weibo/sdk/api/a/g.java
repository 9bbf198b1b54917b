// Stand-in for the Weibo SDK's share API (obfuscated com.sina.weibo.sdk.api.a.g): a() registers the
// app, a(Intent, f) hands a returned intent to the handler, a(Activity, j, String, c_2) sends.
package com.sina.weibo.sdk.api.a;

import android.app.Activity;
import android.content.Intent;

public interface g {
    boolean a();

    boolean a(Intent intent, f handler);

    boolean a(Activity activity, j request, String token, com.sina.weibo.sdk.a.c_2 listener);
}
