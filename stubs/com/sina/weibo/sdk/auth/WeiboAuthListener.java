// Stand-in for the Weibo SDK's WeiboAuthListener, the auth and request listener: onWeiboException
// failure (the exception itself is not handed on here), onComplete, onCancel.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public interface WeiboAuthListener {
    void onWeiboException();

    void onComplete(Bundle values);

    void onCancel();
}
