// Stand-in for the support library's ActionBar, handing on to the framework android.app.ActionBar
// (a toolbar set through Activity.setActionBar).
package android.support.v7.app;

import android.app.Activity;

public class ActionBar {
    private final Activity activity;
    private final android.app.ActionBar actionBar;

    ActionBar(Activity activity, android.app.ActionBar actionBar) {
        this.activity = activity;
        this.actionBar = actionBar;
    }

    /** setDisplayHomeAsUpEnabled */
    public void a(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** setDisplayShowTitleEnabled */
    public void b(boolean enabled) {
        actionBar.setDisplayShowTitleEnabled(enabled);
    }

    /** setHomeButtonEnabled */
    public void c(boolean enabled) {
        actionBar.setHomeButtonEnabled(enabled);
    }

    /** openOptionsMenu: shows the toolbar's overflow menu */
    public boolean c() {
        activity.openOptionsMenu();
        return true;
    }
}
