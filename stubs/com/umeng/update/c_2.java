// Stand-in for the Umeng update agent (obfuscated com.umeng.update.c_2). Plain stand-in: there is
// no update server, so a check a(context) answers "no new version" (status 1), posted to the main
// thread as a real answer would arrive: to the listener l, and, while the agent answers by itself
// (until b() hands the answer over to l), also to the callback b_2.
package com.umeng.update;

import android.content.Context;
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
    public static void a(Context context) {
        if (debug) {
            Log.d("UpdateAgent", "check for update, auto popup " + autoPopup);
        }
        final l updateListener = listener;
        final b_2 noUpdate = autoPopup ? noUpdateListener : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (updateListener != null) {
                    updateListener.a(1, new p());
                }
                if (noUpdate != null) {
                    noUpdate.a();
                }
            }
        });
    }

    /** Shows the dialog offering a new version; the stand-in never has one to offer. */
    public static void a(Context context, p response) {
    }
}
