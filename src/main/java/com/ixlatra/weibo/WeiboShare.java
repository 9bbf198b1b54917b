/*
 * Exposes a static facade over one shared WeiboClient. init must run first to create it. After
 * that, login starts authorization, onActivityResult and the handleIntent methods forward results
 * from the host activity, and shareTextAndImage posts text with an image. Login tries to bind the
 * Weibo app's remote SSO service and uses web authorization if that fails. onActivityResult
 * handles results under the SSO request code or 40000, checks them and calls the AuthListener
 * stored on the SsoHandler. A share reads the saved token and reports through SendRequestListener
 * and ShareResponseHandler.
 */
package com.ixlatra.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.sina.weibo.sdk.ApiUtils;
import com.sina.weibo.sdk.WeiboAppManager;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.cmd.WbAppActivator;
import com.sina.weibo.sdk.exception.WeiboDialogException;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WeiboShare {
    private static final String TAG = WeiboShare.class.getSimpleName();
    /**
     * Set by the first init call, after which later init calls do nothing, even with another
     * activity.
     */
    private static boolean initialized = false;
    /**
     * Null until init creates a WeiboClient, and every other method dereferences it without a
     * check. If the first init call names a type other than ApiKeys.WEIBO, it stays null, since
     * initialized is set anyway.
     */
    private static WeiboClient client;

    /**
     * The strategy is Sina weibo first, then web authorization as a alternative
     */
    public static void login() {
        // Becomes true only when bindService succeeds, and decides whether web authorization is
        // started below.
        boolean bound = false;
        WeiboClient weiboClient = client;
        SsoHandler ssoHandler = weiboClient.ssoHandler;
        AuthListener listener = new AuthListener(weiboClient, weiboClient.activity);
        // ALL means trying the installed Weibo app's SSO service first, then the web flow if
        // binding fails.
        SsoHandler.AuthType authType = SsoHandler.AuthType.ALL;
        // request code that the SSO result comes back with
        ssoHandler.ssoAuthRequestCode = 32973;
        // Stored before branching because every outcome, including those reported later through
        // onActivityResult, goes to ssoHandler.authListener.
        ssoHandler.authListener = listener;
        boolean ssoOnly = authType == SsoHandler.AuthType.SsoOnly;
        if (authType == SsoHandler.AuthType.WebOnly) {
            ssoHandler.webAuthHandler.anthorize(listener);
        } else {
            Context applicationContext = ssoHandler.authActivity.getApplicationContext();
            // Binding is tried only if the SDK found a Weibo app whose info passes isLegal();
            // otherwise bound stays false.
            if (ssoHandler.weiboInfo != null && ssoHandler.weiboInfo.isLegal()) {
                String packageName = ssoHandler.weiboInfo.packageName;
                Intent intent = new Intent("com.sina.weibo.remotessoservice");
                intent.setPackage(packageName);
                // BIND_AUTO_CREATE creates the service if it is not running; a false return leaves
                // bound false and sends control to the web flow.
                bound = applicationContext.bindService(intent, ssoHandler.connection, Context.BIND_AUTO_CREATE);
            }
            if (!bound) {
                if (ssoOnly) {
                    if (ssoHandler.authListener != null) {
                        WeiboAuthListener authListener = ssoHandler.authListener;
                        new WeiboException("not install weibo client!!!!!");
                        authListener.onWeiboException();
                    }
                } else {
                    // Falls back to web authorization with the same listener stored above.
                    ssoHandler.webAuthHandler.anthorize(ssoHandler.authListener);
                }
            }
        }
        // Runs after both the SSO and the web branch, whatever the authorization outcome.
        WbAppActivator.getInstance(ssoHandler.authActivity, ssoHandler.authInfo.appKey).activateApp();
    }

    /**
     * This should registered in the onActivityResult method of the activity
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results whose request code equals ssoHandler.ssoAuthRequestCode (set in login) or 40000 are handled;
        // others are ignored.
        SsoHandler ssoHandler = client.ssoHandler;
        LogUtil.d("requestCode: " + requestCode + ", resultCode: " + resultCode + ", data: " + data);
        if (requestCode == ssoHandler.ssoAuthRequestCode) {
            // Any result code other than RESULT_OK or RESULT_CANCELED is ignored without a
            // callback.
            if (resultCode == Activity.RESULT_OK) {
                Activity activity = ssoHandler.authActivity;
                WeiboAppManager.WeiboInfo weiboInfo = ssoHandler.weiboInfo;
                boolean valid;
                // The returned package and transaction are checked only when weiboInfo.supportApi exceeds
                // 10352; otherwise the result is accepted as is.
                if (weiboInfo != null && weiboInfo.supportApi > 10352) {
                    String appPackage;
                    if (data != null) {
                        appPackage = data.getStringExtra("_weibo_appPackage");
                    } else {
                        appPackage = null;
                    }
                    // valid needs both the package and transaction extras and a passing signature
                    // check. For example, data with _weibo_appPackage but no _weibo_transaction
                    // gives false, and then no listener method runs.
                    valid = appPackage != null && data.getStringExtra("_weibo_transaction") != null
                            && ApiUtils.validateWeiboSign(activity, appPackage);
                } else {
                    valid = true;
                }
                if (valid) {
                    // error takes precedence over error_type; either one being present means the
                    // SSO call failed or was declined.
                    String error = data.getStringExtra("error");
                    if (error == null) {
                        error = data.getStringExtra("error_type");
                    }
                    if (error != null) {
                        // Both denial codes count as a user cancel and go to onCancel(), not to the
                        // failure callback.
                        if (!error.equals("access_denied") && !error.equals("OAuthAccessDeniedException")) {
                            String description = data.getStringExtra("error_description");
                            if (description != null) {
                                // For example, error invalid_request with description bad scope
                                // becomes invalid_request:bad scope in the log.
                                error = error + ":" + description;
                            }
                            LogUtil.d("Login failed: " + error);
                            WeiboAuthListener authListener = ssoHandler.authListener;
                            new WeiboDialogException(error, resultCode, description);
                            authListener.onWeiboException();
                        } else {
                            LogUtil.d("Login canceled by user.");
                            ssoHandler.authListener.onCancel();
                        }
                    } else {
                        Bundle extras = data.getExtras();
                        Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(extras);
                        // onComplete receives the same extras bundle, which AuthListener parses
                        // again before saving the token.
                        if (accessToken != null && accessToken.isSessionValid()) {
                            LogUtil.d("Login Success! " + accessToken.toString());
                            ssoHandler.authListener.onComplete(extras);
                        } else {
                            LogUtil.d("Failed to receive access token by SSO");
                            // An OK result without a usable token falls back to web authorization
                            // instead of reporting failure.
                            ssoHandler.webAuthHandler.anthorize(ssoHandler.authListener);
                        }
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancel that carries data is reported as an error; only a cancel without data
                // counts as a user cancel.
                if (data != null) {
                    LogUtil.d("Login failed: " + data.getStringExtra("error"));
                    WeiboAuthListener authListener = ssoHandler.authListener;
                    new WeiboDialogException(data.getStringExtra("error"), data.getIntExtra("error_code", -1),
                            data.getStringExtra("failing_url"));
                    authListener.onWeiboException();
                } else {
                    LogUtil.d("Login canceled by user.");
                    ssoHandler.authListener.onCancel();
                }
            }
        } else if (requestCode == 40000) {
            // Under this request code a token is accepted on RESULT_OK without the package and
            // signature checks of the SSO branch.
            if (resultCode == Activity.RESULT_OK) {
                Bundle extras = data.getExtras();
                Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(extras);
                // An OK result without a valid token gives no callback here, while the SSO branch
                // falls back to web authorization in that case.
                if (accessToken != null && accessToken.isSessionValid()) {
                    LogUtil.d("Login Success! " + accessToken.toString());
                    ssoHandler.authListener.onComplete(extras);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (data != null) {
                    LogUtil.d("Login failed: " + data.getStringExtra("error"));
                    String error = data.getStringExtra("error");
                    // Failure is reported only if error or error_type is present; a cancel that
                    // has data but neither extra reaches no callback.
                    if ((error == null ? data.getStringExtra("error_type") : error) != null) {
                        WeiboAuthListener authListener = ssoHandler.authListener;
                        new WeiboDialogException(data.getStringExtra("error"),
                                data.getIntExtra("error_code", -1), data.getStringExtra("error_description"));
                        authListener.onWeiboException();
                    }
                } else {
                    LogUtil.d("Login canceled by user.");
                    ssoHandler.authListener.onCancel();
                }
            }
        }
    }

    /**
     * On the first call clients must hold at least one element, or clients[0] throws
     * ArrayIndexOutOfBoundsException; later calls never read it.
     */
    public static void init(Activity activity, int... clients) {
        if (!initialized) {
            // only the first requested client type is used
            int item = clients[0];
            switch (item) {
                case ApiKeys.WEIBO:
                    client = new WeiboClient(activity);
                    break;
                default:
                    break;
            }
            // Set even when no client was created, so init cannot be retried.
            initialized = true;
        }
    }

    /**
     * Requires init to have run; passes the share result intent to ShareResponseHandler through
     * WeiboClient.
     */
    public static void handleIntent(Intent intent) {
        client.handleResponse(intent);
    }

    /**
     * Forwards the intent only when bundle is non-null; the bundle's contents are never read.
     */
    public static void handleIntentWithBundle(Bundle bundle, Intent intent) {
        if (bundle != null) {
            client.handleResponse(intent);
        }
    }

    /**
     * A null pic throws inside the try, so it is handled like a compression failure, and only the
     * text is shared.
     */
    public static void shareTextAndImage(String text, Bitmap pic) {
        TextObject textObject = new TextObject();
        textObject.text = text;

        ImageObject imageObject = new ImageObject();
        // Declared outside the try so that the finally block can close it.
        ByteArrayOutputStream output = null;
        try {
            output = new ByteArrayOutputStream();
            // JPEG at quality 85. On any failure imageObject.imageData stays unset and the text is still
            // shared.
            pic.compress(Bitmap.CompressFormat.JPEG, 85, output);
            imageObject.imageData = output.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("Weibo.ImageObject", "put thumb failed");
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The image object is attached even when its imageData was never set.
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = textObject;
        weiboMessage.imageObject = imageObject;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds, as a decimal string, gives each call a distinct
        // request.transaction.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        // Read from preferences on each call; when no login has saved a token, readAccessToken's
        // default values are passed on.
        Oauth2AccessToken accessToken = WeiboClient.readAccessToken(client.activity.getApplicationContext());
        String token = accessToken.token;

        // Authorization that arises from this call is reported to SendRequestListener, while the
        // share result is delivered later through handleIntent to ShareResponseHandler.
        client.shareApi.sendRequest(client.activity, request, token, new SendRequestListener(client));
    }
}
