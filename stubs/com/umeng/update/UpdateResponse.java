// Stand-in for the Umeng UpdateResponse handed to the update listener: the newest version that
// the replacement update server publishes (see UmengUpdateAgent).
package com.umeng.update;

public class UpdateResponse {
    /** The version's name, e.g. "1.1". */
    public String version;
    /** The version's code. */
    public int versionCode;
}
