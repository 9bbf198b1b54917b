// Stand-in for the Dropbox SDK's sign-in screen (com.dropbox.client2.android.AuthActivity): a plain
// sign-in that grants a token at once, with no account server behind it.
package com.dropbox.client2.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.UUID;

public class AuthActivity extends Activity {

    private static String appKey;
    /** Token of the last finished sign-in, until a session takes it. */
    static String result;

    /** True when the app key is set and this activity is declared in the manifest. */
    public static boolean checkAppBeforeAuth(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        try {
            context.getPackageManager().getActivityInfo(
                    new android.content.ComponentName(context, AuthActivity.class), 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Sets the app key the next sign-in is for. */
    public static void setAuthParams(String key) {
        appKey = key;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (appKey != null) {
            result = appKey + "-" + UUID.randomUUID();
        }
        finish();
    }
}
