// Stand-in for the Dropbox SDK's transfer progress listener (com.dropbox.client2.ProgressListener).
package com.dropbox.client2;

public abstract class ProgressListener {

    /** Called as bytes pass: done so far of total. */
    public abstract void onProgress(long bytes, long total);
}
