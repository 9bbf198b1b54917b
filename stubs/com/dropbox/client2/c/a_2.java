// Stand-in for the Dropbox SDK's session base class (obfuscated name com.dropbox.client2.c.a_2).
package com.dropbox.client2.c;

/** Holds the app key pair and the access token that links the session to an account. */
public abstract class a_2 {

    /** The app key pair. */
    public final l a;
    private String token;

    protected a_2(l keyPair) {
        a = keyPair;
    }

    /** Sets the access token; null unlinks the session. */
    public void a(String accessToken) {
        token = accessToken;
    }

    /** The access token, or null while unlinked. */
    public String b() {
        return token;
    }
}
