/*
 * Writes debug-level Logcat lines; String.valueOf turns a null message into "null".
 */
package com.ixlatra.markdownx.util;

import android.util.Log;

/**
 * Debug log.
 */
public final class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
