// Stand-in for the design library's NavigationView.OnNavigationItemSelectedListener (obfuscated
// p): a(item) is onNavigationItemSelected.
package android.support.design.widget;

import android.view.MenuItem;

public interface p {
    boolean a(MenuItem menuItem);
}
