// Stand-in for the support library's SearchView.OnQueryTextListener (obfuscated dc):
// b_(query) is onQueryTextSubmit.
package android.support.v7.widget;

public interface dc {
    boolean b_(String query);
}
