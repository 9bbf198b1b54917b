// Stand-in for the Umeng update callback that takes no arguments: called when a check that the
// agent answers by itself finds no new version.
package com.umeng.update;

public interface NoUpdateListener {
    void onNoUpdate();
}
