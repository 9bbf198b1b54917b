// Stand-in for the Dropbox SDK's Android session (com.dropbox.client2.android.AndroidAuthSession).
package com.dropbox.client2.android;

import com.dropbox.client2.session.AbstractSession;
import com.dropbox.client2.session.AppKeyPair;

/** A session whose sign-in runs through {@link AuthActivity}. */
public class AndroidAuthSession extends AbstractSession {

    public AndroidAuthSession(AppKeyPair keyPair) {
        super(keyPair);
    }

    /** True when AuthActivity has finished a sign-in that this session has not taken yet. */
    public boolean authenticationSuccessful() {
        return AuthActivity.result != null;
    }

    /** Takes the token of the finished sign-in into this session and returns it. */
    public String finishAuthentication() {
        String token = AuthActivity.result;
        if (token == null) {
            throw new IllegalStateException("no finished sign-in");
        }
        AuthActivity.result = null;
        setOAuth2AccessToken(token);
        return token;
    }
}
