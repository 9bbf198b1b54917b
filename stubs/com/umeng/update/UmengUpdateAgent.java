// Stand-in for the Umeng UmengUpdateAgent, with a small working replacement of its update server:
// the newest version it publishes is read from the system properties update.version_code and
// update.version_name (unset: nothing newer is published). A check update(context) compares that
// with the installed versionCode and posts the answer to the main thread as a real answer would
// arrive: status 0 with the new version, else status 1, to the UmengUpdateListener; while the
// agent answers by itself (until disableUpdateAutoPopup() hands the answer over to the listener),
// status 0 also shows the agent's own dialog and status 1 calls the NoUpdateListener. Nothing is
// downloaded.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UmengUpdateAgent {
    private static boolean debug;
    private static boolean autoPopup = true;
    private static UmengUpdateListener listener;
    private static NoUpdateListener noUpdateListener;

    /** Debug mode: logs each check (the SDK's UpdateConfig.setDebug). */
    public static void setDebug(boolean debugMode) {
        debug = debugMode;
    }

    /** No dialog of the agent's own, as setUpdateAutoPopup(false): the listener handles the answer. */
    public static void disableUpdateAutoPopup() {
        autoPopup = false;
    }

    /** Listener for the answer of a check. */
    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /** Callback told when a check the agent answers by itself finds no new version. */
    public static void setNoUpdateListener(NoUpdateListener listener) {
        noUpdateListener = listener;
    }

    /** Checks for a new version. */
    public static void update(final Context context) {
        if (debug) {
            Log.d("UpdateAgent", "check for update, auto popup " + autoPopup);
        }
        final UpdateResponse response = new UpdateResponse();
        response.versionCode = Integer.getInteger("update.version_code", 0);
        response.version = System.getProperty("update.version_name", "");
        int installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            installed = 0;
        }
        final int status = response.versionCode > installed ? 0 : 1;
        final UmengUpdateListener updateListener = listener;
        final boolean answersItself = autoPopup;
        final NoUpdateListener noUpdate = noUpdateListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (updateListener != null) {
                    updateListener.onUpdateReturned(status, response);
                }
                if (answersItself && status == 0) {
                    showUpdateDialog(context, response);
                } else if (answersItself && noUpdate != null) {
                    noUpdate.onNoUpdate();
                }
            }
        });
    }

    /** Shows the dialog offering the new version, with one button that closes it. */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
        new AlertDialog.Builder(context)
                .setTitle("New version " + response.version)
                .setMessage("Version " + response.version + " (" + response.versionCode + ") is available.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
