package com.ixlatra.markdownx.activity;

import android.view.Gravity;
import android.view.View;

/**
 * The toolbar's navigation icon opens the drawer.
 */
final class ChooserNavigationListener implements View.OnClickListener {
    final ChooserActivity activity;

    ChooserNavigationListener(ChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.drawer.openDrawer(Gravity.START);
    }
}
