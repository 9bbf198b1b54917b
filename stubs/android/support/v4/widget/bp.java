// Stand-in for the support library's SwipeRefreshLayout.OnRefreshListener (obfuscated bp):
// o_() is onRefresh.
package android.support.v4.widget;

public interface bp {
    void o_();
}
