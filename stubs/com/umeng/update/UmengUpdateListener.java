// Stand-in for the Umeng UmengUpdateListener: receives the status of a check (0 new version,
// 1 no new version, 2 not on Wi-Fi, 3 timed out) and the response.
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int status, UpdateResponse response);
}
