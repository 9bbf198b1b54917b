package com.ixlatra.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.a.j;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Static facade over one WeiboClient. init must run before any other method here, since they all
 * dereference client.
 */
public class WeiboShare {
    private static final String TAG = WeiboShare.class.getSimpleName();
    private static boolean initialized = false;
    private static WeiboClient client;

    /**
     * The strategy is Sina weibo first, then web authorization as a alternative
     */
    public static void login() {
        // Stays false when no SSO service is found or binding fails, which leads to web
        // authorization, or to failure under SsoOnly.
        boolean bound = false;
        WeiboClient weiboClient = client;
        com.sina.weibo.sdk.a.a.a_2 ssoHandler = weiboClient.ssoHandler;
        AuthListener listener = new AuthListener(weiboClient, weiboClient.activity);
        // ALL tries SSO first and falls back to the web flow; the WebOnly and SsoOnly branches
        // below serve the other types.
        com.sina.weibo.sdk.a.a.c_2 authType = com.sina.weibo.sdk.a.a.c_2.ALL;
        // request code that the SSO result comes back with
        ssoHandler.d = 32973;
        // Stored before branching because every outcome, including those reported later through
        // onActivityResult, goes to ssoHandler.b.
        ssoHandler.b = listener;
        boolean ssoOnly = authType == com.sina.weibo.sdk.a.a.c_2.SsoOnly;
        if (authType == com.sina.weibo.sdk.a.a.c_2.WebOnly) {
            ssoHandler.a.a(listener);
        } else {
            Context applicationContext = ssoHandler.c.getApplicationContext();
            if (ssoHandler.e != null && ssoHandler.e.a()) {
                String packageName = ssoHandler.e.a;
                Intent intent = new Intent("com.sina.weibo.remotessoservice");
                intent.setPackage(packageName);
                bound = applicationContext.bindService(intent, ssoHandler.g, Context.BIND_AUTO_CREATE);
            }
            if (!bound) {
                if (ssoOnly) {
                    if (ssoHandler.b != null) {
                        com.sina.weibo.sdk.a.c_2 authListener = ssoHandler.b;
                        new com.sina.weibo.sdk.c.c_2("not install weibo client!!!!!");
                        authListener.a();
                    }
                } else {
                    ssoHandler.a.a(ssoHandler.b);
                }
            }
        }
        // Runs after every branch, whichever authorization path was taken.
        com.sina.weibo.sdk.b.i.a(ssoHandler.c, ssoHandler.f.a).a();
    }

    /**
     * This should registered in the onActivityResult method of the activity
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results whose request code equals ssoHandler.d (set in login) or 40000 are handled;
        // others are ignored.
        com.sina.weibo.sdk.a.a.a_2 ssoHandler = client.ssoHandler;
        com.sina.weibo.sdk.d.i.a("requestCode: " + requestCode + ", resultCode: " + resultCode + ", data: " + data);
        if (requestCode == ssoHandler.d) {
            if (resultCode == Activity.RESULT_OK) {
                Activity activity = ssoHandler.c;
                com.sina.weibo.sdk.c_2 weiboInfo = ssoHandler.e;
                boolean valid;
                // The returned package and transaction are checked only when weiboInfo.b exceeds
                // 10352; otherwise the result is accepted as is.
                if (weiboInfo != null && weiboInfo.b > 10352) {
                    String appPackage;
                    if (data != null) {
                        appPackage = data.getStringExtra("_weibo_appPackage");
                    } else {
                        appPackage = null;
                    }
                    // appPackage is non-null only when data is, so the second getStringExtra
                    // cannot hit a null intent.
                    valid = appPackage != null && data.getStringExtra("_weibo_transaction") != null
                            && com.sina.weibo.sdk.a_2.a(activity, appPackage);
                } else {
                    valid = true;
                }
                if (valid) {
                    String error = data.getStringExtra("error");
                    if (error == null) {
                        error = data.getStringExtra("error_type");
                    }
                    if (error != null) {
                        // Both denial codes count as a user cancel and go to b(), not to the
                        // failure callback.
                        if (!error.equals("access_denied") && !error.equals("OAuthAccessDeniedException")) {
                            String description = data.getStringExtra("error_description");
                            if (description != null) {
                                // For example, "invalid_request" with description "bad key"
                                // becomes "invalid_request:bad key".
                                error = error + ":" + description;
                            }
                            com.sina.weibo.sdk.d.i.a("Login failed: " + error);
                            com.sina.weibo.sdk.a.c_2 authListener = ssoHandler.b;
                            new com.sina.weibo.sdk.c.b_2(error, resultCode, description);
                            authListener.a();
                        } else {
                            com.sina.weibo.sdk.d.i.a("Login canceled by user.");
                            ssoHandler.b.b();
                        }
                    } else {
                        Bundle extras = data.getExtras();
                        com.sina.weibo.sdk.a.b_2 accessToken = com.sina.weibo.sdk.a.b_2.a(extras);
                        if (accessToken != null && accessToken.a()) {
                            com.sina.weibo.sdk.d.i.a("Login Success! " + accessToken.toString());
                            ssoHandler.b.a(extras);
                        } else {
                            com.sina.weibo.sdk.d.i.a("Failed to receive access token by SSO");
                            // A missing or invalid SSO token falls back to web authorization
                            // instead of reporting failure.
                            ssoHandler.a.a(ssoHandler.b);
                        }
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // With data the cancel is treated as an error; without data it is a user cancel.
                if (data != null) {
                    com.sina.weibo.sdk.d.i.a("Login failed: " + data.getStringExtra("error"));
                    com.sina.weibo.sdk.a.c_2 authListener = ssoHandler.b;
                    new com.sina.weibo.sdk.c.b_2(data.getStringExtra("error"), data.getIntExtra("error_code", -1),
                            data.getStringExtra("failing_url"));
                    authListener.a();
                } else {
                    com.sina.weibo.sdk.d.i.a("Login canceled by user.");
                    ssoHandler.b.b();
                }
            }
        } else if (requestCode == 40000) {
            // Unlike the SSO branch, an invalid token here neither falls back nor notifies the
            // listener.
            if (resultCode == Activity.RESULT_OK) {
                Bundle extras = data.getExtras();
                com.sina.weibo.sdk.a.b_2 accessToken = com.sina.weibo.sdk.a.b_2.a(extras);
                if (accessToken != null && accessToken.a()) {
                    com.sina.weibo.sdk.d.i.a("Login Success! " + accessToken.toString());
                    ssoHandler.b.a(extras);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (data != null) {
                    com.sina.weibo.sdk.d.i.a("Login failed: " + data.getStringExtra("error"));
                    String error = data.getStringExtra("error");
                    // The listener hears of the failure only when error or error_type is present;
                    // otherwise nothing is reported.
                    if ((error == null ? data.getStringExtra("error_type") : error) != null) {
                        com.sina.weibo.sdk.a.c_2 authListener = ssoHandler.b;
                        new com.sina.weibo.sdk.c.b_2(data.getStringExtra("error"),
                                data.getIntExtra("error_code", -1), data.getStringExtra("error_description"));
                        authListener.a();
                    }
                } else {
                    com.sina.weibo.sdk.d.i.a("Login canceled by user.");
                    ssoHandler.b.b();
                }
            }
        }
    }

    /**
     * Acts only once: later calls are ignored. An empty clients array throws, and an unknown type
     * leaves client null but still sets initialized.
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
            initialized = true;
        }
    }

    public static void handleIntent(Intent intent) {
        client.handleResponse(intent);
    }

    /**
     * The intent is ignored when bundle is null.
     */
    public static void handleIntentWithBundle(Bundle bundle, Intent intent) {
        if (bundle != null) {
            client.handleResponse(intent);
        }
    }

    public static void shareTextAndImage(String text, Bitmap pic) {
        TextObject textObject = new TextObject();
        textObject.g = text;

        ImageObject imageObject = new ImageObject();
        ByteArrayOutputStream output = null;
        try {
            output = new ByteArrayOutputStream();
            // JPEG at quality 85. On any failure imageObject.g stays unset and the text is still
            // shared.
            pic.compress(Bitmap.CompressFormat.JPEG, 85, output);
            imageObject.g = output.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            com.sina.weibo.sdk.d.i.a("Weibo.ImageObject", "put thumb failed");
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        com.sina.weibo.sdk.api.i weiboMessage = new com.sina.weibo.sdk.api.i();
        weiboMessage.a = textObject;
        weiboMessage.c = imageObject;

        j request = new j();
        // The current time in milliseconds, as a decimal string, gives each call a distinct
        // request.a.
        request.a = String.valueOf(System.currentTimeMillis());
        request.c = weiboMessage;
        // Reads the token saved by the listeners. Before any login, readAccessToken returns its
        // default values.
        com.sina.weibo.sdk.a.b_2 accessToken = WeiboClient.readAccessToken(client.activity.getApplicationContext());
        String token = accessToken.b;

        client.shareApi.a(client.activity, request, token, new SendRequestListener(client));
    }
}
