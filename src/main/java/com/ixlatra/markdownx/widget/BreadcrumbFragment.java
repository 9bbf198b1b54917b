/*
 * Shows a directory path as a horizontal row of tappable crumbs: a root label followed by one
 * label per path segment. The segment list is the state that matters. pushSegment, popSegment and
 * a tap on a crumb each change it, rebuild every crumb view from scratch, then report the new path
 * string to the listener. The starting path and the root's display name come from the fragment
 * arguments. After each rebuild the row is scrolled to its right end so the last crumb shows.
 */
package com.ixlatra.markdownx.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.util.DrawableUtils;
import com.ixlatra.markdownx.util.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * This is a fragment that shows a HorizontalScrollView contains file segments.
 */
public class BreadcrumbFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = BreadcrumbFragment.class.getSimpleName();

    private Context context;
    private LayoutInflater inflater;
    /**
     * Package-visible so ScrollToEndRunnable can scroll it.
     */
    HorizontalScrollView scrollView;
    private LinearLayout crumbContainer;

    // display name of the path root
    private String rootName;

    // file segments
    private List<String> segments;

    // path change listener
    public PathListener listener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup
            viewGroup, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_breadcrumb, viewGroup, false);
        scrollView = (HorizontalScrollView) layout.findViewById(R.id.breadcrumbScroll);
        crumbContainer = (LinearLayout) layout.findViewById(R.id.crumbContainer);

        if (Build.VERSION.SDK_INT >= 21) {
            // context is set in onAttach, which the framework calls before onCreateView.
            layout.setElevation(ViewUtils.dpToPx(context, 4f));
        }

        this.inflater = getLayoutInflater();
        // Arguments must be set with the path and root-name keys. An empty or missing path starts
        // at the root with no segments.
        Bundle args = getArguments();
        rootName = args.getString("extra_display_root_name");
        String path = args.getString("extra_path");

        segments = new ArrayList<String>();
        if (!TextUtils.isEmpty(path)) {
            // split keeps a leading empty token, which is skipped, so "/a/b" gives "a", "b".
            for (String token : path.split(File.separator)) {
                if (!token.isEmpty()) {
                    segments.add(token);
                }
            }
        } else {
            segments.clear();
        }
        rebuildCrumbs();

        if (listener != null) {
            // The listener only hears the starting path if it was assigned before the view was
            // created.
            listener.onPathChanged(buildPath());
        }

        return layout;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    private void rebuildCrumbs() {
        // Every call discards all crumb views and inflates them again, so the cost grows with the
        // number of segments.
        crumbContainer.removeAllViews();
        View rootItem = inflater.inflate(R.layout.item_crumb, crumbContainer, false);
        ImageView arrow = (ImageView) rootItem.findViewById(R.id.crumbArrow);
        TextView label = (TextView) rootItem.findViewById(R.id.crumbLabel);
        if (segments.isEmpty()) {
            // The root gets the highlight colour only when it is the current location, that is,
            // when there are no segments.
            label.setTextColor(-1);
        }

        arrow.setVisibility(View.GONE);
        label.setOnClickListener(this);
        // Tag -1 marks the root crumb; onClick turns a tap on it into an empty segment list. Its
        // arrow is hidden because nothing comes before it.
        label.setTag(-1);
        label.setText(rootName);
        crumbContainer.addView(rootItem);

        for (int i = 0; i < segments.size(); i++) {
            View item = inflater.inflate(R.layout.item_crumb, crumbContainer, false);
            arrow = (ImageView) item.findViewById(R.id.crumbArrow);
            arrow.setImageDrawable(DrawableUtils.getTintedDrawable(context, R.drawable
                    .ic_keyboard_arrow_right_white_18dp, R.color.material_pink_300));

            label = (TextView) item.findViewById(R.id.crumbLabel);
            label.setOnClickListener(this);
            label.setTag(i);
            // Labels show each segment in upper case, but segments and the built path keep the
            // original case.
            label.setText(segments.get(i).toUpperCase());

            // Only the last crumb, the current folder, gets the highlight colour.
            if (i == segments.size() - 1) {
                label.setTextColor(-1);
            }
            crumbContainer.addView(item);
        }
        // Posted to the handler's queue rather than run now, so the scroll happens after this
        // method returns and the new crumbs can be laid out first.
        new Handler().post(new ScrollToEndRunnable(this));
    }

    /**
     * Push a folder into path segments
     */
    public final void pushSegment(String folderName) {
        // The name is appended as one segment with no check for separators or duplicates.
        segments.add(folderName);
        rebuildCrumbs();
        if (listener != null) {
            listener.onPathChanged(buildPath());
        }
    }

    /**
     * Pop the last folder path
     */
    public final boolean popSegment() {
        int lastIndex = segments.size() - 1;
        // An empty list means the view is already at the root: nothing changes, the listener is
        // not called and false is returned.
        if (lastIndex < 0) {
            return false;
        }
        segments.remove(lastIndex);
        rebuildCrumbs();
        if (listener != null) {
            listener.onPathChanged(buildPath());
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.crumbLabel:
                // Tags are -1 for the root and 0 to n-1 for the segments.
                int index = (int) view.getTag();
                // reset segments and update UI
                if (index != segments.size() - 1) {
                    // subList returns a view backed by the previous list, and later push and pop
                    // calls change the list through that view.
                    segments = segments.subList(0, index + 1);
                    rebuildCrumbs();
                    if (listener != null) {
                        listener.onPathChanged(buildPath());
                    }
                }
                break;
        }
    }

    /**
     * helper function to build the actual path
     */
    private String buildPath() {
        // Each segment gets a leading slash, so a, b gives /a/b, and no segments give an empty
        // string rather than /.
        StringBuilder builder = new StringBuilder();
        for (String segment : segments) {
            builder.append("/").append(segment);
        }
        return builder.toString();
    }

}
