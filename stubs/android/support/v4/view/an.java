// Stand-in for the support library's MenuItemCompat (obfuscated an): a(item, listener) is
// setOnActionExpandListener, handed on to the framework MenuItem.
package android.support.v4.view;

import android.view.MenuItem;

public final class an {
    /** setOnActionExpandListener */
    public static MenuItem a(MenuItem item, final at listener) {
        return item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                return listener.a(menuItem);
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                return listener.b(menuItem);
            }
        });
    }
}
