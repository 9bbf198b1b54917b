// Stand-in for the support library's AppCompatActivity (obfuscated aa), on the framework
// Activity: b_() is getSupportFragmentManager, a(Toolbar) is setSupportActionBar (the framework
// setActionBar), d() the delegate whose a() and g() are getSupportActionBar.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.u;
import android.support.v7.widget.Toolbar;

public class aa extends Activity {
    private u fragmentManager;
    private final AppCompatDelegate delegate = new AppCompatDelegate(this);

    /** getSupportFragmentManager */
    public u b_() {
        if (fragmentManager == null) {
            fragmentManager = new u(getFragmentManager());
        }
        return fragmentManager;
    }

    public u getSupportFragmentManager() {
        return b_();
    }

    /** setSupportActionBar */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public void setSupportActionBar(Toolbar toolbar) {
        a(toolbar);
    }

    /** getDelegate */
    public AppCompatDelegate d() {
        return delegate;
    }

    /** getSupportActionBar */
    public ActionBar g() {
        return delegate.a();
    }

    public ActionBar getSupportActionBar() {
        return g();
    }
}
