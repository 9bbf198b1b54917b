// Stand-in for the support library's MenuItemCompat.OnActionExpandListener (obfuscated at):
// a(item) onMenuItemActionExpand, b(item) onMenuItemActionCollapse.
package android.support.v4.view;

import android.view.MenuItem;

public interface at {
    boolean a(MenuItem item);

    boolean b(MenuItem item);
}
