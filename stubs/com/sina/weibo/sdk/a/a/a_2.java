// Stand-in for the Weibo SDK's SsoHandler (obfuscated com.sina.weibo.sdk.a.a.a_2): a web handler,
// b listener, c activity, d request code, e the installed Weibo client (none here, so null),
// f auth info, g the connection to the client's sign-in service.
package com.sina.weibo.sdk.a.a;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;


public class a_2 {
    public final b a;
    public com.sina.weibo.sdk.a.c_2 b;
    public final Activity c;
    public int d;
    public com.sina.weibo.sdk.c_2 e;
    public final com.sina.weibo.sdk.a.a_2 f;
    public final ServiceConnection g = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public a_2(Activity activity, com.sina.weibo.sdk.a.a_2 authInfo) {
        this.c = activity;
        this.f = authInfo;
        this.a = new b(activity, authInfo);
    }
}
