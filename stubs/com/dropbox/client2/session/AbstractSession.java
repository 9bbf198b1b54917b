// Stand-in for the Dropbox SDK's session base class (com.dropbox.client2.session.AbstractSession).
package com.dropbox.client2.session;

/** Holds the app key pair and the access token that links the session to an account. */
public abstract class AbstractSession {

    /** The app key pair. */
    public final AppKeyPair appKeyPair;
    private String token;

    protected AbstractSession(AppKeyPair keyPair) {
        appKeyPair = keyPair;
    }

    /** Sets the access token; null unlinks the session. */
    public void setOAuth2AccessToken(String accessToken) {
        token = accessToken;
    }

    /** The access token, or null while unlinked. */
    public String getOAuth2AccessToken() {
        return token;
    }
}
