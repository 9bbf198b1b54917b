// Stand-in for the Dropbox SDK's app key pair (obfuscated name com.dropbox.client2.c.l).
package com.dropbox.client2.c;

/** The app key and secret. */
public final class l {

    /** App key. */
    public final String a;
    /** App secret. */
    public final String b;

    public l(String key, String secret) {
        a = key;
        b = secret;
    }
}
