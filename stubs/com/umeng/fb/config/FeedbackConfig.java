// Stand-in for the feedback SDK's FeedbackConfig: the feedback screen's settings (welcome line
// switch and text) in the app's preferences.
package com.umeng.fb.config;

import android.content.Context;
import android.content.SharedPreferences;

public class FeedbackConfig {
    public final SharedPreferences preferences;

    private FeedbackConfig(Context context) {
        preferences = context.getSharedPreferences("umeng_fb_config", Context.MODE_PRIVATE);
    }

    public static FeedbackConfig getInstance(Context context) {
        return new FeedbackConfig(context);
    }

    /** The welcome line set for this app, or null for the default one. */
    public String getWelcomeInfo() {
        return preferences.getString("fb_welcome_info", null);
    }
}
