// Stand-in for the Weibo SDK's ApiUtils, here only its signature check of the answering Weibo
// client. No Weibo client is known here, so none passes.
package com.sina.weibo.sdk;

import android.content.Context;

public class ApiUtils {
    public static boolean validateWeiboSign(Context context, String packageName) {
        return false;
    }
}
