/*
 * Shows a note as rendered Markdown, with its title as the top heading, inside a scroll view, and
 * optionally shows an ad below it. onCreateView finds the views, gives them their listeners, and
 * reads the ad preference through the activity stored in onAttach. updatePreview renders into the
 * preview view only after onCreateView has set it; the ad view is destroyed along with the
 * fragment's view.
 */
package com.ixlatra.markdownx.module.editor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.util.ViewUtils;
import com.ixlatra.markdownx.widget.ObservableScrollView;

public class PreviewFragment extends Fragment {
    static final String LOG_TAG = PreviewFragment.class.getSimpleName();

    TextView statusText;
    MarkdownPreviewView previewView;
    ObservableScrollView scrollView;
    View container;

    /**
     * Set in onAttach, which runs before onCreateView, where it serves as the context for reading
     * preferences.
     */
    Activity activity;
    /**
     * Must be set before onCreateView, the only place where it is handed to the preview view.
     */
    LoadingFinishListener loadingListener;
    private AdView adView;
    private Handler handler;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View content = inflater.inflate(R.layout.fragment_preview, container, false);

        statusText = (TextView) content.findViewById(R.id.status_text);
        previewView = (MarkdownPreviewView) content.findViewById(R.id.preview_view);
        previewView.setOnLoadingFinishListener(loadingListener);
        adView = (AdView) content.findViewById(R.id.adView);
        scrollView = (ObservableScrollView) content.findViewById(R.id.scrollView);

        // The scroll view reports every scroll change to a ScrollLogger for this fragment.
        scrollView.setOnScrollChangedListener(new ScrollLogger(this));
        this.container = content.findViewById(R.id.preview_container);

        handler = new Handler();

        Context context = this.activity;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // Ads stay off unless this preference is stored as true; otherwise no ad is requested.
        boolean adON = preferences.getBoolean(context.getString(R.string.key_ad_on), false);

        if (adON) {
            // Adds a bottom margin of the size_72px dimension to the preview, leaving room for the
            // ad view that is made visible below.
            ViewUtils.setBottomMargin(previewView,(int)getResources().getDimension(R.dimen.size_72px));
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("5EFCEE5644C373483FF1D66DADE65715")
                    .addTestDevice("83EBB7FDC78EF49F88617E981145BE47")
                    .build();
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);
        }


        return content;
    }

    /**
     * The ad view goes with the fragment's view, so its loading stops there too.
     */
    @Override
    public final void onDestroyView() {
        adView.destroy();
        super.onDestroyView();
    }

    /**
     * Renders the note with its title as the first heading. Before the view exists (the pager
     * selects its first page in the activity's onCreate) there is nothing to render into.
     */
    final void updatePreview(String title, String content) {
        if (previewView != null) {
            // For example, title "Notes" and content "text" render "# Notes\n\ntext", where the
            // empty line separates the heading from the body.
            previewView.renderMarkdown("# " + title + "\n\n" + content, true);
        }
    }
}
