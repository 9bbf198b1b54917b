/*
 * Lists the files under the notes directory plus a relative subPath, and coordinates the dialogs,
 * action modes and listeners that act on them. Those helpers hold this fragment and use its
 * package-visible fields directly. Pull-to-refresh, path changes, folder creation, rename, an OK
 * editor result and search collapse all post message 1 to the static UiHandler, which onCreateView
 * creates, so onCreateView must run before any of them. The breadcrumb child fragment is given
 * this fragment as its PathListener, and the back key pops one breadcrumb segment.
 */
package com.ixlatra.markdownx.module.filebrowser;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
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
import android.widget.SearchView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.rey.material.widget.EditText;
import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.util.DrawableUtils;
import com.ixlatra.markdownx.util.FileUtils;
import com.ixlatra.markdownx.util.ViewUtils;
import com.ixlatra.markdownx.widget.BackHandlingFragment;
import com.ixlatra.markdownx.widget.BreadcrumbFragment;
import com.ixlatra.markdownx.widget.DrawShadowFrameLayout;
import com.ixlatra.markdownx.widget.PathListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileListFragment extends BackHandlingFragment implements SearchView.OnQueryTextListener, PathListener {
    final static String TAG = FileListFragment.class.getSimpleName();
    /**
     * Static, and replaced by the R.string.all text on every attach; "Local" only applies before
     * the first attach.
     */
    private static String rootDisplayName = "Local";
    SwipeRefreshLayout refreshLayout;
    /**
     * The notes directory, resolved in onAttach.
     */
    String rootPath;
    GestureDetector gestureDetector;
    FileListAdapter adapter;
    /**
     * Shared by reference with the adapter and changed directly by the delete callback.
     */
    List files = new ArrayList<>();
    ListView listView;
    BreadcrumbFragment breadcrumbFragment;
    FloatingActionButton fab;
    Activity activity;
    /**
     * Static, so every listener reaches the same instance; each onCreateView replaces it.
     */
    static UiHandler handler;
    private DrawShadowFrameLayout shadowLayout;

    /**
     * Guards hideFab and showFab so that repeated calls do not restart the animation.
     */
    boolean fabVisible = true;

    /**
     * Appended to rootPath with no separator added, so a non-empty value has to carry its own
     * leading separator; empty means the root.
     */
    String subPath = "";
    int selectionMode;
    int statusBarColor;

    /**
     * Only RESULT_OK posts message 1; NewArticleListener starts the editor from this fragment, so
     * its result arrives here.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // Resolved here so rootPath is set before onCreateView and getCurrentPath use it.
        rootPath = FileUtils.getNotesDirectory(this.activity);
        rootDisplayName = activity.getString(R.string.all);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fl_fragment_file_list, container, false);

        // Created before any listener that posts to it is attached.
        handler = new UiHandler(this);

        // GestureTouchListener feeds list touches into this detector.
        gestureDetector = new GestureDetector(activity, new ScrollGestureListener(this));

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.accent_color));
        refreshLayout.setOnRefreshListener(new FileRefreshListener(this));

        View emptyView = view.findViewById(R.id.tv_empty);
        emptyView.setOnTouchListener(new ScrollTouchListener(this));

        listView = (ListView) view.findViewById(R.id.list);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(new FileItemClickListener(this));
        // Multiple-modal choice starts a contextual action mode on long press; the checked
        // positions drive getSelectedFiles and the adapter's row colors.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new MultiChoiceCallback(this));
        listView.setOnScrollListener(new ListScrollListener(this));

        adapter = new FileListAdapter(activity, listView, files);
        listView.setAdapter(adapter);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnTouchListener(new GestureTouchListener(this));

        // The breadcrumb starts from the current subPath and root name and goes into
        // container_breadcrumb through the activity's fragment manager.
        breadcrumbFragment = new BreadcrumbFragment();
        Bundle args = new Bundle();
        args.putString("extra_path", subPath);
        args.putString("extra_display_root_name", rootDisplayName);
        breadcrumbFragment.setArguments(args);
        breadcrumbFragment.listener = this;
        activity.getFragmentManager()
                .beginTransaction()
                .replace(R.id.container_breadcrumb, breadcrumbFragment)
                .commit();

        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        fab.setOnClickListener(new NewArticleListener(this));

        shadowLayout = (DrawShadowFrameLayout) view.findViewById(R.id.toolbar_shadow_layout);
        return view;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_file_list, menu);

        MenuItem newFolderMenuItem = menu.findItem(R.id.menu_new_folder);
        newFolderMenuItem.setIcon(DrawableUtils.getTintedDrawable(activity, R.drawable.ic_folder_open_white_24dp, R.color.bright_found_front_color));

        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(this);

        menu.findItem(R.id.menu_search).setOnActionExpandListener(
                new SearchExpandListener(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // noAutoDismiss leaves closing to CreateFolderCallback, and the keyboard is forced
            // open for typing the name.
            case R.id.menu_new_folder:
                new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
                        .title(R.string.title_dialog_new_folder)
                        .customView(R.layout.fl_dialog_new_folder, false)
                        .positiveText(android.R.string.ok)
                        .negativeText(android.R.string.cancel)
                        .noAutoDismiss()
                        .callback(new CreateFolderCallback(this)).show()
                        .getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                break;
        }

        // Returns true for every item, including ones this switch does not handle.
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The shadow offset is reapplied on every resume.
        shadowLayout.setShadowTopOffset(
                activity.getResources().getDimensionPixelSize(R.dimen.shot_shadow_offset));
    }

    @Override
    public final void onPathChanged(String path) {
        subPath = path;
        refreshLayout.setRefreshing(true);
        handler.sendEmptyMessage(1);
    }

    @Override
    public final void onDestroy() {
        // Drops pending messages and callbacks on the static handler, which is the one made by the
        // latest onCreateView.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final boolean onBackPressed() {
        // Returns whatever popSegment reports about consuming the back press.
        return breadcrumbFragment.popSegment();
    }

    /**
     * getCheckedItemPositions can keep entries whose value is false, so each value is tested; with
     * {2:true, 5:false} only item 2 is returned. Keys are visited in ascending order, so files
     * come back in list order.
     */
    final List getSelectedFiles() {
        List files = new ArrayList();
        SparseBooleanArray checkedItems = listView.getCheckedItemPositions();
        for (int i = 0; i < checkedItems.size(); i++) {
            if (checkedItems.get(checkedItems.keyAt(i))) {
                files.add(adapter.getItem(checkedItems.keyAt(i)));
            }
        }
        return files;
    }

    static void showRenameDialog(FileListFragment fragment, ActionMode mode) {
        // Only the first selected entry is renamed.
        File file = (File) fragment.getSelectedFiles().get(0);
        String name = file.getName();
        View view = fragment.activity.getLayoutInflater().inflate(R.layout.fl_dialog_rename, null);
        EditText nameInput = (EditText) view.findViewById(R.id.et_name);
        com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(fragment.activity)
                .title(R.string.title_dialog_rename)
                .customView(view, false)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .noAutoDismiss()
                .callback(new RenameDialogCallback(fragment, nameInput, file, mode)).show();
        if (file.isDirectory()) {
            nameInput.setText(name);
            nameInput.setSelection(name.length());
        } else {
            nameInput.setText(name);
            // place the cursor before the file extension
            nameInput.setSelection(name.length() - 3);
        }
        // Set after show, once the dialog's window exists.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    static void showDeleteDialog(FileListFragment fragment, ActionMode mode) {
        // The selection is captured when the dialog opens, and it is this list that the callback
        // deletes.
        List files = fragment.getSelectedFiles();
        new com.afollestad.materialdialogs.MaterialDialog.Builder(fragment.activity)
                .content(R.string.msg_delete_confirm)
                .positiveText(R.string.action_delete)
                .negativeText(R.string.action_cancel)
                .positiveColorAccent()
                .negativeColorAccent()
                .callback(new DeleteConfirmCallback(fragment, files, mode)).show();
    }

    /**
     * Records the source directory and selection, then clears the choices and ends the current
     * mode before starting the copy action mode, in which the user can navigate before confirming.
     */
    static void startCopyMode(FileListFragment fragment, ActionMode mode) {
        String path = fragment.getCurrentPath();
        List files = fragment.getSelectedFiles();
        fragment.listView.clearChoices();
        mode.finish();
        fragment.activity.startActionMode(new CopyActionCallback(fragment, path, files));
    }

    /**
     * Same sequence as startCopyMode; MoveActionCallback later compares the recorded path with the
     * directory the user has navigated to.
     */
    static void startMoveMode(FileListFragment fragment, ActionMode mode) {
        String path = fragment.getCurrentPath();
        List files = fragment.getSelectedFiles();
        fragment.listView.clearChoices();
        mode.finish();
        fragment.activity.startActionMode(new MoveActionCallback(fragment, path, files));
    }

    /**
     * Slides the button down by its height plus its bottom margin, so it fully leaves the screen;
     * for example 56 plus 16 gives 72 pixels. Pull-to-refresh is disabled while the button is
     * hidden.
     */
    static void hideFab(FileListFragment fragment) {
        if (fragment.fabVisible) {
            // slide the fab out below its bottom margin
            ObjectAnimator animator = ObjectAnimator.ofFloat(fragment.fab, "translationY",
                    new float[]{fragment.fab.getHeight() + ViewUtils.getBottomMargin(fragment.fab)});
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(200L);
            animator.start();
            fragment.fabVisible = false;
            fragment.refreshLayout.setEnabled(false);
        }
    }

    /**
     * Returns the button to translation 0 and re-enables pull-to-refresh.
     */
    static void showFab(FileListFragment fragment) {
        if (!fragment.fabVisible) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(fragment.fab, "translationY", new float[]{0.0F});
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(200L);
            animator.start();
            fragment.fabVisible = true;
            fragment.refreshLayout.setEnabled(true);
        }
    }

    /**
     * Plain concatenation; rootPath "/notes" with subPath "/work" gives "/notes/work".
     */
    public final String getCurrentPath() {
        return rootPath + subPath;
    }

    /**
     * Searches the whole notes directory, not the current subPath, on the App executor, and hands
     * the task the shared handler. Returning true marks the submit as handled.
     */
    @Override
    public final boolean onQueryTextSubmit(String keywords) {
        refreshLayout.setRefreshing(true);
        App.getExecutor().submit(new SearchTask(
                keywords,
                new File(FileUtils.getNotesDirectory(activity)),
                handler
        ));
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Returning false leaves typing to the SearchView's default handling; a search only runs
        // on submit.
        return false;
    }
}
