// Stand-in for the Weibo SDK's WeiboAppManager, here only its WeiboInfo: the installed Weibo
// client's package and the API version it supports.
package com.sina.weibo.sdk;

import android.text.TextUtils;

public class WeiboAppManager {

    public static class WeiboInfo {
        public String packageName;
        public int supportApi;

        /** A client with a package and a version. */
        public boolean isLegal() {
            return !TextUtils.isEmpty(packageName) && supportApi > 0;
        }
    }
}
