// Stand-in for the feedback SDK's PreferenceHelper: applies an editor's changes.
package com.umeng.fb.util;

import android.content.SharedPreferences;

public class PreferenceHelper {
    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
