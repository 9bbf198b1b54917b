// Stand-in for the Dropbox SDK's server error (obfuscated name com.dropbox.client2.a.h).
package com.dropbox.client2.a;

/** An error answer from the server, with its HTTP status in {@link #b} (404: no such path). */
public class h extends a_2 {

    public final int b;

    public h(int status, String message) {
        super(status + " " + message);
        b = status;
    }
}
