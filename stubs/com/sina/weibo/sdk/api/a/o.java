// Stand-in for the Weibo SDK's share API implementation (obfuscated com.sina.weibo.sdk.api.a.o).
// There is no Weibo client here: registering fails, no response ever comes back, and a share
// request ends in the listener's failure callback.
package com.sina.weibo.sdk.api.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class o implements g {
    public o(Context context, String appKey) {
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public boolean a(Intent intent, f handler) {
        return false;
    }

    @Override
    public boolean a(Activity activity, j request, String token, com.sina.weibo.sdk.a.c_2 listener) {
        if (listener != null) {
            listener.a();
        }
        return false;
    }
}
