// Stand-in for the support library's SearchView: the framework android.widget.SearchView, taking
// the obfuscated query listener dc (b_ is onQueryTextSubmit).
package android.support.v7.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
    }

    public void setOnQueryTextListener(final dc listener) {
        setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.b_(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }
}
