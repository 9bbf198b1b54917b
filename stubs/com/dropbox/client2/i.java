// Stand-in for the Dropbox SDK's transfer progress listener (obfuscated name com.dropbox.client2.i).
package com.dropbox.client2;

public abstract class i {

    /** Called as bytes pass: done so far of total. */
    public abstract void a(long bytes, long total);
}
