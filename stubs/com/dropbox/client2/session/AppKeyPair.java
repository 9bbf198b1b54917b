// Stand-in for the Dropbox SDK's app key pair (com.dropbox.client2.session.AppKeyPair).
package com.dropbox.client2.session;

/** The app key (the secret is not needed here). */
public final class AppKeyPair {

    /** App key. */
    public final String key;

    public AppKeyPair(String key, String secret) {
        this.key = key;
    }
}
