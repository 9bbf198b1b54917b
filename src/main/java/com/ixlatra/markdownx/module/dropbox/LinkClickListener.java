/*
 * Starts Dropbox OAuth with the app key from DropboxManager's session.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dropbox.client2.android.AuthActivity;

/**
 * Start AuthActivity to perform the auth process.
 */
final class LinkClickListener implements View.OnClickListener {

    final DropboxLinkFragment fragment;

    LinkClickListener(DropboxLinkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        com.dropbox.client2.session.AbstractSession authSession = DropboxManager.getInstance().authSession;
        Context context = fragment.activity;
        com.dropbox.client2.session.AppKeyPair appKeyPair = authSession.appKeyPair;
        // If checkAppBeforeAuth returns false for this key, no activity is started.
        if (AuthActivity.checkAppBeforeAuth(context, appKeyPair.key)) {
            String consumerKey = appKeyPair.key;
            AuthActivity.setAuthParams(consumerKey);
            Intent intent = new Intent(context, AuthActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed when an activity is started from a context that is
            // not an Activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
