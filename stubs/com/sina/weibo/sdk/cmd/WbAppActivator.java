// Stand-in for the Weibo SDK's app activation report WbAppActivator: reports nothing.
package com.sina.weibo.sdk.cmd;

import android.content.Context;

public class WbAppActivator {
    public static WbAppActivator getInstance(Context context, String appKey) {
        return new WbAppActivator();
    }

    public void activateApp() {
    }
}
