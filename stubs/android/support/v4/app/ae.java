// Stand-in for the support library's FragmentPagerAdapter (obfuscated ae): a(position) is
// getItem, b() is getCount. Each page's fragment is added to the pager through the framework
// fragment manager, tagged by pager id and position, and kept there.
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class ae {
    final u fragmentManager;
    private android.app.FragmentTransaction transaction;

    public ae(u fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** getItem */
    public abstract Fragment a(int position);

    /** getCount */
    public abstract int b();

    /** Adds the page's fragment to the container (once), and returns it. */
    public Object instantiateItem(ViewGroup container, int position) {
        android.app.FragmentManager manager = fragmentManager.manager;
        if (transaction == null) {
            transaction = manager.beginTransaction();
        }
        String name = "android:switcher:" + container.getId() + ":" + position;
        android.app.Fragment fragment = manager.findFragmentByTag(name);
        if (fragment == null) {
            fragment = a(position);
            transaction.add(container.getId(), fragment, name);
        }
        return fragment;
    }

    /** Commits the pages added by instantiateItem. */
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
            transaction = null;
            fragmentManager.manager.executePendingTransactions();
        }
    }
}
