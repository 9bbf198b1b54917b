// Stand-in for the Umeng update agent (obfuscated com.umeng.update.c_2), with a small working
// replacement of its update server: the newest version it publishes is read from the system
// properties update.version_code and update.version_name (unset: nothing newer is published). A
// check a(context) compares that with the installed versionCode and posts the answer to the main
// thread as a real answer would arrive: status 0 with the new version, else status 1, to the
// listener l; while the agent answers by itself (until b() hands the answer over to l), status 0
// also shows the agent's own dialog and status 1 calls the callback b_2. Nothing is downloaded.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class c_2 {
    private static boolean debug;
    private static boolean autoPopup = true;
    private static l listener;
    private static b_2 noUpdateListener;

    /** Debug mode: logs each check. */
    public static void a(boolean debugMode) {
        debug = debugMode;
    }

    /** No dialog of the agent's own: the listener handles the answer. */
    public static void b() {
        autoPopup = false;
    }

    /** Listener for the answer of a check. */
    public static void a(l updateListener) {
        listener = updateListener;
    }

    /** Callback told when a check the agent answers by itself finds no new version. */
    public static void a(b_2 listener) {
        noUpdateListener = listener;
    }

    /** Checks for a new version. */
    public static void a(final Context context) {
        if (debug) {
            Log.d("UpdateAgent", "check for update, auto popup " + autoPopup);
        }
        final p response = new p();
        response.c = Integer.getInteger("update.version_code", 0);
        response.b = System.getProperty("update.version_name", "");
        int installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            installed = 0;
        }
        final int status = response.c > installed ? 0 : 1;
        final l updateListener = listener;
        final boolean answersItself = autoPopup;
        final b_2 noUpdate = noUpdateListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (updateListener != null) {
                    updateListener.a(status, response);
                }
                if (answersItself && status == 0) {
                    a(context, response);
                } else if (answersItself && noUpdate != null) {
                    noUpdate.a();
                }
            }
        });
    }

    /** Shows the dialog offering the new version, with one button that closes it. */
    public static void a(Context context, p response) {
        new AlertDialog.Builder(context)
                .setTitle("New version " + response.b)
                .setMessage("Version " + response.b + " (" + response.c + ") is available.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
