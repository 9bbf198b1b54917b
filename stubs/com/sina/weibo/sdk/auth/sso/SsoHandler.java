// Stand-in for the Weibo SDK's SsoHandler: its web handler, listener, activity, request code, the
// installed Weibo client (none here, so null), auth info and the connection to the client's
// sign-in service; AuthType the sign-in types.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.sina.weibo.sdk.WeiboAppManager;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

    public enum AuthType {
        ALL, SsoOnly, WebOnly
    }

    public final WebAuthHandler webAuthHandler;
    public WeiboAuthListener authListener;
    public final Activity authActivity;
    public int ssoAuthRequestCode;
    public WeiboAppManager.WeiboInfo weiboInfo;
    public final AuthInfo authInfo;
    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.authActivity = activity;
        this.authInfo = authInfo;
        this.webAuthHandler = new WebAuthHandler(activity, authInfo);
    }
}
