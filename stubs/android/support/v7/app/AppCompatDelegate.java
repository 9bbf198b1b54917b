// Stand-in for the support library's AppCompatDelegate, as returned by aa.d(): a() is
// getSupportActionBar.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatDelegate {
    private final Activity activity;

    AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    /** getSupportActionBar: null while the activity has no action bar, as in the support library. */
    public ActionBar a() {
        android.app.ActionBar actionBar = activity.getActionBar();
        return actionBar == null ? null : new ActionBar(activity, actionBar);
    }
}
