/*
 * Lists the Dropbox folder the user has navigated to and wires every interaction on it. onAttach
 * keeps the host Activity and loads the stored OAuth2 token into DropboxManager's session.
 * onCreateView then builds the list, refresh control and floating button, and adds a breadcrumb
 * fragment that reports navigation back through onPathChanged. It also creates the static handler
 * that the helper classes post to and pass to background tasks. The helpers read and write this
 * fragment's package-private fields directly. Path changes, pull-to-refresh and a successful
 * editor result all send message 2 to that handler.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseBooleanArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ListView;

import com.dropbox.client2.DropboxAPI.Entry;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.activity.ChooserActivity;
import com.ixlatra.markdownx.util.DrawableUtils;
import com.ixlatra.markdownx.util.FileUtils;
import com.ixlatra.markdownx.util.PreferencesUtils;
import com.ixlatra.markdownx.util.ViewUtils;
import com.ixlatra.markdownx.widget.BackHandlingFragment;
import com.ixlatra.markdownx.widget.BreadcrumbFragment;
import com.ixlatra.markdownx.widget.DrawShadowFrameLayout;
import com.ixlatra.markdownx.widget.PathListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment to list dropbox entries.
 */
public class DropboxBrowserFragment extends BackHandlingFragment implements PathListener {

    static final String TAG = DropboxBrowserFragment.class.getSimpleName();

    SwipeRefreshLayout refreshLayout;
    ListView listView;
    BreadcrumbFragment browserFragment;
    FloatingActionButton fab;
    Activity activity;
    private DrawShadowFrameLayout shadowLayout;
    FileListAdapter adapter;
    String rootPath;
    com.afollestad.materialdialogs.MaterialDialog progressDialog;
    /**
     * Folder being shown, updated from the breadcrumb by onPathChanged; it starts with the same
     * empty path the breadcrumb is given.
     */
    String currentPath = "";
    /**
     * Passed to FileListAdapter at creation. ItemClickListener indexes this list by row position,
     * while getSelectedEntries asks the adapter, so both must agree on order.
     */
    List<Entry> entries = new ArrayList<>();
    Typeface robotoLight, robotoRegular;
    /**
     * Written by MultiChoiceCallback when selection mode starts and restored from here when it
     * ends.
     */
    int savedStatusBarColor;
    GestureDetector gestureDetector;
    /**
     * Static, so every helper and task reads whichever handler the latest onCreateView created; it
     * must exist before any of them sends a message.
     */
    static Handler handler;
    /**
     * Keeps the show and hide animations from restarting on repeated scroll gestures.
     */
    boolean fabVisible = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_dropbox_browser, container, false);

        handler = new DropboxHandler(this);
        gestureDetector = new GestureDetector(activity, new ScrollGestureListener(this));

        refreshLayout = (SwipeRefreshLayout) layout.findViewById(R.id.refresh);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.light_blue_a300));
        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        View emptyView = layout.findViewById(R.id.empty_layout);
        // setEmptyView hides the list while it has no rows, so the empty view needs its own touch
        // listener to keep scroll gestures working.
        emptyView.setOnTouchListener(new ScrollTouchListener(this));

        listView = (ListView) layout.findViewById(R.id.list_view);
        listView.setEmptyView(emptyView);
        listView.setOnScrollListener(new ScrollListener(this));
        adapter = new FileListAdapter(activity, listView, entries);
        listView.setAdapter(adapter);
        listView.setVerticalScrollBarEnabled(false);
        // A long press starts MultiChoiceCallback's action mode; that callback then keeps only one
        // row checked.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new MultiChoiceCallback(this));
        listView.setOnItemClickListener(new ItemClickListener(this));
        listView.setOnTouchListener(new TouchListener(this));

        browserFragment = new BreadcrumbFragment();
        Bundle bundle = new Bundle();
        // The breadcrumb starts at the same empty path as currentPath, labelled DROPBOX, and its
        // listener field routes navigation to onPathChanged.
        bundle.putString("extra_path", "");
        bundle.putString("extra_display_root_name", "DROPBOX");
        browserFragment.setArguments(bundle);
        browserFragment.listener = this;
        activity.getFragmentManager().beginTransaction().replace(R.id.fl, browserFragment).commit();

        fab = (FloatingActionButton) layout.findViewById(R.id.fab);
        fab.setOnClickListener(new OpenEditorClickListener(this));

        shadowLayout = (DrawShadowFrameLayout) layout.findViewById(R.id.dsfl);

        return layout;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        new StringBuilder("onActivityResult requestCode").append(requestCode).append(" resultCode:").append(resultCode);
        // Any request code with RESULT_OK sends message 2; OpenEditorClickListener starts the
        // editor with request code 0.
        if (resultCode == Activity.RESULT_OK) {
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        rootPath = FileUtils.getDropboxDirectory(this.activity);
        // The stored access token is loaded into the shared session on every attach.
        com.dropbox.client2.session.AbstractSession authSession = DropboxManager.getInstance().authSession;
        String token = PreferencesUtils.getAccessToken(this.activity);
        authSession.setOAuth2AccessToken(token);
        robotoLight = Typeface.createFromAsset(activity.getAssets(), "Roboto-Light.ttf");
        robotoRegular = Typeface.createFromAsset(activity.getAssets(), "Roboto-Regular.ttf");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_dropbox_browser, menu);
        MenuItem newFolderItem = menu.findItem(R.id.folder_add);
        newFolderItem.setIcon(DrawableUtils.getTintedDrawable(activity, R.drawable.ic_folder_add, R.color.blue_grey_300));
    }

    @Override
    public final void onPathChanged(String newPath) {
        currentPath = newPath;
        handler.sendEmptyMessage(2);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.folder_add:
                // noAutoDismiss leaves closing to CreateFolderDialogCallback, which keeps the
                // dialog open on a bad or duplicate name; the keyboard is forced visible for
                // typing.
                new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
                        .title(R.string.create_folder)
                        .customView(R.layout.dialog_create_folder, false)
                        .positiveText(android.R.string.ok)
                        .negativeText(android.R.string.cancel)
                        .noAutoDismiss()
                        .callback(new CreateFolderDialogCallback(this)).show().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                break;

            case R.id.unlink:
                // Clears the saved token; only a ChooserActivity host is then asked to show its
                // Dropbox fragment.
                PreferencesUtils.saveAccessToken(activity, null);
                if (activity instanceof ChooserActivity) {
                    ((ChooserActivity) activity).showDropboxFragment();
                }
                break;

            default:
                break;
        }
        return true;
    }

    /**
     * Walks the list's checked-position map in ascending key order and adds the adapter item for
     * each position still marked true; positions recorded as false are skipped. The raw List holds
     * Entry objects.
     */
    final List getSelectedEntries() {
        List selectedEntries = new ArrayList<>();
        SparseBooleanArray checkedItems = listView.getCheckedItemPositions();
        for (int i = 0; i < checkedItems.size(); ++i) {
            new StringBuilder("getSelectedFiles index: ").append(checkedItems.keyAt(i)).append(" selected:")
                    .append(checkedItems.get(checkedItems.keyAt(i)));
            if (checkedItems.get(checkedItems.keyAt(i))) {
                selectedEntries.add((Entry) adapter.getItem(checkedItems.keyAt(i)));
            }
        }
        return selectedEntries;
    }

    /**
     * Slides the floating action button out of view and disables pull-to-refresh.
     */
    void hideFloatingActionButton() {
        if (fabVisible) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(fab, "translationY",
                    fab.getHeight() + ViewUtils.getBottomMargin(fab));
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(200L);
            animator.start();
            fabVisible = false;
            // Pull-to-refresh is disabled while the button is hidden; ScrollListener writes the
            // same enabled flag.
            refreshLayout.setEnabled(false);
        }
    }

    /**
     * Slides the floating action button back in and enables pull-to-refresh.
     */
    void showFloatingActionButton() {
        if (!fabVisible) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(fab, "translationY", 0.0F);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(200L);
            animator.start();
            fabVisible = true;
            refreshLayout.setEnabled(true);
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Back is reported as handled exactly when the breadcrumb's popSegment says it was.
        return browserFragment.popSegment();
    }

    @Override
    public final void onDestroy() {
        // Drops pending messages and runnables from the static handler so none are delivered after
        // this fragment is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Shadow starts below the app bar; DropboxLinkFragment uses an offset of 0.
        int appBarHeight = activity.getResources().getDimensionPixelSize(R.dimen.appbar_height);
        shadowLayout.setShadowTopOffset(appBarHeight);
    }

    public final String getCurrentPath() {
        return "" + currentPath;
    }


}
