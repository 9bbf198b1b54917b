// Stand-in for the Umeng update response (obfuscated com.umeng.update.p) handed to the update
// listener: the newest version that the replacement update server publishes (see c_2).
package com.umeng.update;

public class p {
    /** The version's name, e.g. "1.1". */
    public String b;
    /** The version's code. */
    public int c;
}
