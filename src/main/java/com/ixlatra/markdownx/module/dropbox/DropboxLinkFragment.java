/*
 * Shows the Dropbox link screen. Its one button gets a LinkClickListener that starts
 * authentication, using the Activity this fragment stores in onAttach.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.widget.BackHandlingFragment;
import com.ixlatra.markdownx.widget.DrawShadowFrameLayout;

/**
 * The fragment to start Dropbox auth.
 */
public class DropboxLinkFragment extends BackHandlingFragment {

    private static final String TAG = DropboxLinkFragment.class.getSimpleName();

    private Button linkButton;
    private DrawShadowFrameLayout shadowLayout;

    /**
     * Set in onAttach and used by LinkClickListener as the context for starting AuthActivity.
     */
    Activity activity;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_dropbox_link, container, false);

        shadowLayout = (DrawShadowFrameLayout) layout.findViewById(R.id.dsfl);

        linkButton = (Button) layout.findViewById(R.id.bt_link);
        linkButton.setOnClickListener(new LinkClickListener(this));

        return layout;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        setHasOptionsMenu(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Unlike the browser fragment, no app-bar offset is applied to the shadow.
        shadowLayout.setShadowTopOffset(0);
    }

    @Override
    public final boolean onBackPressed() {
        // Returning false leaves the back press to the host.
        return false;
    }
}
