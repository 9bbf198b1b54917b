// Stand-in for the Dropbox SDK's app key pair (obfuscated name com.dropbox.client2.c.l).
package com.dropbox.client2.c;

/** The app key (the secret is not needed here). */
public final class l {

    /** App key. */
    public final String a;

    public l(String key, String secret) {
        a = key;
    }
}
