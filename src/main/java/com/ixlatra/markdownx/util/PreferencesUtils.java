package com.ixlatra.markdownx.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Stored settings that are not on the settings screen.
 */
public final class PreferencesUtils {

    private static final String KEY_ACCESS_TOKEN = "key_dropbox_access_token";
    private static final String KEY_DEBUG = "key_debug";

    /**
     * The stored Dropbox token, or null when no account is linked.
     */
    public static String getAccessToken(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_ACCESS_TOKEN, null);
    }

    /**
     * Stores the Dropbox token; null unlinks.
     */
    public static void saveAccessToken(Context context, String token) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_ACCESS_TOKEN, token).apply();
    }

    /**
     * The debug setting for the update check; off unless set.
     */
    public static boolean isPreferenceEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_DEBUG, false);
    }
}
