// Stand-in for the feedback SDK's Logger: writes to the Android log.
package com.umeng.fb.util;

import android.util.Log;

public class Logger {
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
