// Stand-in for the support library's FragmentManager (obfuscated u): hands on to the framework
// android.app.FragmentManager. a() is beginTransaction.
package android.support.v4.app;

public class u {
    final android.app.FragmentManager manager;

    public u(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** beginTransaction */
    public FragmentTransaction a() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    public FragmentTransaction beginTransaction() {
        return a();
    }
}
