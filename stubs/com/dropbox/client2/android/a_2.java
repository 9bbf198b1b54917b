// Stand-in for the Dropbox SDK's Android session (obfuscated name com.dropbox.client2.android.a_2).
package com.dropbox.client2.android;

import com.dropbox.client2.c.l;

/** A session whose sign-in runs through {@link AuthActivity}. */
public class a_2 extends com.dropbox.client2.c.a_2 {

    public a_2(l keyPair) {
        super(keyPair);
    }

    /** True when AuthActivity has finished a sign-in that this session has not taken yet. */
    public boolean c() {
        return AuthActivity.b != null;
    }

    /** Takes the token of the finished sign-in into this session and returns it. */
    public String d() {
        String token = AuthActivity.b;
        if (token == null) {
            throw new IllegalStateException("no finished sign-in");
        }
        AuthActivity.b = null;
        a(token);
        return token;
    }
}
