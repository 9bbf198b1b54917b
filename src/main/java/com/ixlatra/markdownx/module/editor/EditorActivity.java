/*
 * Hosts the markdown editor and its live preview, either as two pages of a ViewPager or as two
 * fragments side by side when the layout has no pager. Each text edit schedules a delayed save on
 * AutoSaveHandler's background thread and a shorter delayed preview refresh. Repeated edits cancel
 * and re-post both, so each fires only after typing pauses. Save results come back through
 * onFileSaved and onItemSelected as messages on the main-thread handler, which update the save
 * icon, show toasts, finish the activity or start UploadService for remote documents. launchType,
 * set in onCreate, decides how isReady loads the document and whether saving also uploads.
 */
package com.ixlatra.markdownx.module.editor;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.activity.BaseActivity;
import com.ixlatra.markdownx.activity.InformationActivity;
import com.ixlatra.markdownx.data.SelectionMode;
import com.ixlatra.markdownx.errors.UnexpectedStateException;
import com.ixlatra.markdownx.module.dropbox.UploadService;
import com.ixlatra.markdownx.module.settings.SettingsActivity;
import com.ixlatra.markdownx.util.DisplayUtils;
import com.ixlatra.markdownx.util.DrawableUtils;
import com.ixlatra.markdownx.util.FileUtils;
import com.ixlatra.markdownx.widget.DrawShadowFrameLayout;
import com.ixlatra.markdownx.widget.ShadowCircleIndeterminateProgressBar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EditorActivity extends BaseActivity implements Handler.Callback,
        EditorCallback, LoadingFinishListener, ResultCallback, EditorInput {

    static final String TAG = EditorActivity.class.getSimpleName();
    /**
     * Milliseconds between the last edit and the preview refresh (message 4); set back to 1000 in
     * onResume.
     */
    private int autoSaveDelayShort = 1000;
    private final int editorPageIndex = 0;
    private final int previewPageIndex = 1;
    /** Launch From: Editor Activity Intent */
    private int launchType = 3;
    // Context
    Context context;
    // Handlers
    private Handler handler;
    /**
     * Owns the background save thread; it is created in onCreate after the fragments, so anything
     * that reads it must run after onCreate.
     */
    private AutoSaveHandler autoSaveHandler;
    /**
     * Registered in onCreate for both upload result actions and unregistered in onDestroy.
     */
    private UploadResultReceiver uploadReceiver;
    // Views
    DrawShadowFrameLayout shadowLayout;
    Toolbar toolbar;
    // Fragments
    EditorFragment editorFragment;
    PreviewFragment previewFragment;
    /**
     * Null until onCreateOptionsMenu runs; handleMessage case 0 and onContentEdited for local
     * documents dereference it, so they require the menu to exist.
     */
    private Menu optionsMenu;

    private ShadowCircleIndeterminateProgressBar progressBar;

    //ViewPager
    private ViewPager pager;
    /**
     * In pager mode this holds the editor fragment at index 0 and the preview at index 1; in split
     * mode it stays empty.
     */
    private List pages = new ArrayList<>();

    // Selection Mode + Touch ViewChanges
    private int pageMode;
    /**
     * Checked before starting a toolbar animation; while it is true, a tap on the toggle starts
     * nothing.
     */
    boolean animating = false;
    boolean toolbarVisible = false;
    private int shadowHeight;
    ViewGroup toolbarContainer;
    ViewGroup buttonContainer;
    SelectionState touchListener = new SelectionState(this);
    // Preference Settings
    private boolean autoSaveEnabled = true;
    /**
     * Milliseconds from the last edit to the automatic save; re-read from preferences in onResume.
     */
    private int autoSaveDelay = 3000;
    boolean previewEnabled = true;
    /**
     * Parent folder of the document; for new documents it comes from the extra_directory extra.
     */
    private String directory;

    /**
     * Remote folder used to build the upload path as remoteDirectory + '/' + file name; only
     * launch types 5 and 6 set it.
     */
    private String remoteDirectory;
    // Files
    File currentFile;
    // Input Texts
    String contentText;
    /**
     * Snapshot of the title and content: isReady fills it from the file, loadTexts copies it from
     * the editor, and bindEditors and the preview read it.
     */
    String titleText;

    /**
     * Message from   {@link #handler}
     */
    @Override
    public boolean handleMessage(Message message) {
        // Runs on the main thread and maps message codes to UI actions. 0 marks the document saved
        // and shows the success icon, 1 shows the string resource in arg1 as a toast, 2 requests
        // an automatic save, 3 finishes with RESULT_OK, 4 refreshes the preview, and 5 and 6 start
        // UploadService for currentFile with the matching save type. Any other code throws
        // UnexpectedStateException.
        Intent intent;
        switch (message.what) {
            case 0:
                // saved
                autoSaveHandler.saved = true;
                // The save icon turns to the success drawable; onContentEdited sets the fail icon
                // again on the next local edit.
                optionsMenu.findItem(R.id.editor_toolbar_save_button).setIcon(
                        R.drawable.ic_save_success);
                break;
            case 1:
                // result message
                Toast.makeText(App.getAppContext(), message.arg1, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                requestSave(AutoSaveHandler.SAVE_TYPE_AUTO_SAVE);
                break;
            case 3:
                // exit
                setResult(RESULT_OK);
                finish();
                break;
            case 4:
                refreshPreview();
                break;
            case 5:
                // upload
                intent = new Intent(context, UploadService.class);
                intent.putExtra("extra_uploading_file_path", currentFile.getAbsolutePath());
                intent.putExtra("extra_remote_file_path", remoteDirectory + '/' + currentFile.getName());
                // force_upload is added only for launch type 6, which opens an existing file
                // together with a remote folder; type 5 documents upload without it.
                if (launchType == 6) {
                    intent.putExtra("force_upload", true);
                }
                intent.putExtra("save_type", AutoSaveHandler.SAVE_TYPE_SAVE_AND_UPLOAD);
                context.startService(intent);
                break;
            case 6:
                // upload
                intent = new Intent(context, UploadService.class);
                intent.putExtra("extra_uploading_file_path", currentFile.getAbsolutePath());
                intent.putExtra("extra_remote_file_path", remoteDirectory + '/' + currentFile.getName());
                if (launchType == 6) {
                    intent.putExtra("force_upload", true);
                }
                // Same as case 5 except for the save_type extra sent to the service.
                intent.putExtra("save_type", AutoSaveHandler.SAVE_TYPE_UPLOAD_AND_SAVE);
                context.startService(intent);
                break;
            default:
                throw new UnexpectedStateException();
        }
        return false;
    }

    @Override
    public final boolean isReady() {
        // Loads the document into currentFile, directory, titleText and contentText according to
        // launchType, and reports whether that worked. Only an IOException while reading an
        // existing file yields false. New documents (types 4 and 5) start as an empty Untitled.md
        // in the given directory. An unknown type logs a warning and returns true with every field
        // left as it was.
        boolean ready = false;

        switch (launchType) {
            case 1:
                try {
                    currentFile = new File(getIntent().getData().getPath());
                    directory = currentFile.getParent();
                    titleText = FileUtils.fileNameToTitle(currentFile.getName());
                    contentText = FileUtils.readFileText(currentFile);
                    ready = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    currentFile = new File(getIntent().getStringExtra("extra_file_path"));
                    directory = currentFile.getParent();
                    titleText = FileUtils.fileNameToTitle(currentFile.getName());
                    contentText = FileUtils.readFileText(currentFile);
                    ready = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                directory = getIntent().getStringExtra("extra_directory");
                // The first save passes FileUtils a name built from the title together with this
                // file, and onFileSaved replaces currentFile with the file FileUtils returns.
                currentFile = new File(directory, "Untitled.md");
                titleText = "";
                contentText = "";
                ready = true;
                break;
            case 5:
                directory = getIntent().getStringExtra("extra_directory");
                remoteDirectory = getIntent().getStringExtra("extra_remote_directory");
                currentFile = new File(directory, "Untitled.md");
                titleText = "";
                contentText = "";
                ready = true;
                break;
            case 6:
                try {
                    currentFile = new File(getIntent().getStringExtra("extra_file_path"));
                    directory = currentFile.getParent();
                    remoteDirectory = getIntent().getStringExtra("extra_remote_directory");
                    titleText = FileUtils.fileNameToTitle(currentFile.getName());
                    contentText = FileUtils.readFileText(currentFile);
                    ready = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                Log.w(TAG, "Not Matched Launch Type");
                ready = true;
                break;
        }
        return ready;
    }


    @Override
    public final File getFile() {
        // Returns the file produced by the last save, or the one chosen by isReady if nothing has
        // been saved yet.
        return currentFile;
    }

    @Override
    public final String getTitleText() {
        // Reads live from the editor fragment rather than from titleText; AutoSaveHandler calls
        // this and getContent on its background thread.
        return editorFragment.getTitle();
    }

    @Override
    public final String getContent() {
        return editorFragment.getContent();
    }

    /**
     * Launch types 5 and 6 carry a remote folder. For them saves are forced, edits disable
     * UploadService instead of changing the save icon, and a manual save also uploads.
     */
    final boolean isRemoteLaunch() {
        return this.launchType == 6 ||
                this.launchType == 5;
    }

    @Override
    public final void onFileSaved(File file, int type) {
        // Called on the AutoSave thread, so it only records the returned file and forwards the
        // save type to the main handler, where UI and service work happen. Example:
        // SAVE_TYPE_SAVE_AND_EXIT (1) becomes message 3, which finishes the activity. An unknown
        // type sends nothing.
        currentFile = file;
        if (type == AutoSaveHandler.SAVE_TYPE_AUTO_SAVE) {
            handler.sendEmptyMessage(0);
        } else if (type == AutoSaveHandler.SAVE_TYPE_SAVE_AND_EXIT) {
            handler.sendEmptyMessage(3);
        } else if (type == AutoSaveHandler.SAVE_TYPE_SAVE_AND_UPLOAD) {
            handler.sendEmptyMessage(5);
        } else if (type == AutoSaveHandler.SAVE_TYPE_UPLOAD_AND_SAVE) {
            handler.sendEmptyMessage(6);
        }
    }

    @Override
    public final void onContentEdited() {
        // For remote documents the unsaved state is tracked through UploadService's enabled flag,
        // which the home button reads, instead of through the save icon.
        if (isRemoteLaunch()) {
            UploadService.setEnabled(false);
        } else {
             optionsMenu.findItem(R.id.editor_toolbar_save_button).setIcon(
                    R.drawable.ic_save_fail);
        }

        autoSaveHandler.saved = false;

        // Automatic saving is scheduled only for local documents with a non-blank title and
        // autosave enabled. Removing the pending message first debounces it: with autoSaveDelay
        // 3000, edits at 0 ms and 2000 ms give one save at 5000 ms.
        if (!isRemoteLaunch() && !TextUtils.isEmpty(editorFragment.getTitle().trim()) && autoSaveEnabled) {
            new StringBuilder("afterTextChanged Title:").append(editorFragment.getTitle().trim());
            autoSaveHandler.handler.removeMessages(0);
            autoSaveHandler.handler.sendEmptyMessageDelayed(0, autoSaveDelay);
        }

        // The preview refresh is debounced the same way, so it follows the last edit by
        // autoSaveDelayShort ms.
        handler.removeMessages(4);
        handler.sendEmptyMessageDelayed(4,
                autoSaveDelayShort);
    }

    // Shows a hint bar unless its preference has been set
    static void showGuideSnackBar(EditorActivity activity) {
        // Nothing happens once the preference under key_editor_guide_shown is true; when it is
        // absent it defaults to false and the bar is shown.
        if (!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(activity.getString(R.string.key_editor_guide_shown), false)) {
            com.rey.material.widget.SnackBar snackBar = com.rey.material.widget.SnackBar.make(activity).removeOnDismiss(true);
            // 14 dp of vertical padding is converted to pixels for the screen density and applied
            // to both the text and the action, keeping their horizontal padding.
            int padding = DisplayUtils.dpToPx(activity, 14.0F);
            snackBar.text.setPadding(snackBar.text.getPaddingLeft(), padding, snackBar.text.getPaddingRight(), padding);
            snackBar.action.setPadding(snackBar.action.getPaddingLeft(), padding, snackBar.action.getPaddingRight(), padding);
            snackBar = snackBar.backgroundColor(activity.getResources().getColor(R.color.guide_background));
            int color = activity.getResources().getColor(R.color.guide_action_text);
            snackBar.action.setTextColor(color);
            snackBar = snackBar.textColor(activity.getResources().getColor(R.color.guide_text)).duration(0);
            snackBar = snackBar.text(snackBar.getContext().getResources().getString(R.string.editor_guide_text));
            snackBar = snackBar.actionText(snackBar.getContext().getResources().getString(R.string.editor_guide_action));
            snackBar.dismissOnAction = true;
            snackBar = snackBar.marginStart(DisplayUtils.getDefaultMargin(activity))
                    .marginBottom(DisplayUtils.getDefaultMargin(activity));
            snackBar.actionClickListener = new SnackBarActionListener(activity);
            // When the snack bar's state is neither 2 nor 3, it is moved under the window's
            // content view, detaching it from any other parent first.
            ViewGroup content = (ViewGroup) activity.getWindow().findViewById(android.R.id.content);
            if (snackBar.state != 2 && snackBar.state != 3) {
                if (snackBar.getParent() != content) {
                    if (snackBar.getParent() != null) {
                        ((ViewGroup) snackBar.getParent()).removeView(snackBar);
                    }
                    content.addView(snackBar);
                }
                ViewGroup parent = (ViewGroup) snackBar.getParent();
                if (parent != null && snackBar.state != 2 && snackBar.state != 3) {
                    // Layout params are filled from the snack bar's own size and margins, using
                    // the params type that matches the parent; any other parent type keeps its
                    // params unchanged.
                    if (parent instanceof FrameLayout) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackBar.getLayoutParams();
                        layoutParams.width = snackBar.width;
                        layoutParams.height = snackBar.height;
                        layoutParams.gravity = 80;
                        layoutParams.leftMargin = snackBar.marginStart;
                        layoutParams.bottomMargin = snackBar.marginBottom;
                    } else if (parent instanceof RelativeLayout) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) snackBar.getLayoutParams();
                        layoutParams.width = snackBar.width;
                        layoutParams.height = snackBar.height;
                        layoutParams.addRule(12);
                        layoutParams.leftMargin = snackBar.marginStart;
                        layoutParams.bottomMargin = snackBar.marginBottom;
                    }
                    // With an in-animation set and state not 1, the animation's listener takes
                    // over showing the bar; otherwise the bar is made visible, set to state 1 and
                    // its timer is started at once.
                    if (snackBar.inAnimationId != 0 && snackBar.state != 1) {
                        Animation animation = AnimationUtils.loadAnimation(snackBar.getContext(), snackBar.inAnimationId);
                        animation.setAnimationListener(new com.rey.material.widget.SnackBarInAnimationListener(snackBar));
                        snackBar.startAnimation(animation);
                    } else {
                        snackBar.setVisibility(0);
                        snackBar.setState(1);
                        snackBar.startTimer();
                    }
                }
            }
        }
    }

    final void requestSave(int saveType) {
        // Sends an immediate save to the AutoSave thread, first dropping any delayed automatic
        // save so the same content is not written twice. arg1 carries the save type that
        // onFileSaved later maps to a follow-up action, and force_save is true exactly for remote
        // launches.
        AutoSaveHandler saveHandler = autoSaveHandler;
        boolean forceSave = isRemoteLaunch();
        saveHandler.handler.removeMessages(0);
        Message message = Message.obtain();
        message.what = 0;
        message.arg1 = saveType;
        Bundle bundle = new Bundle();
        bundle.putBoolean("force_save", forceSave);
        message.setData(bundle);
        saveHandler.handler.sendMessage(message);
    }
    final void showProgress() {
        if (progressBar != null) {
            progressBar.show();
        }
    }
    final void hideProgress() {
        if (progressBar != null) {
            progressBar.hide();
        }
    }
    final void showEditorPage() {
        if (pager != null) {
            pager.setCurrentItem(editorPageIndex);
        }
    }

    final void refreshEditor() {
        // Refreshing the editor here only shows the guide snack bar.
        showGuideSnackBar(this);
    }

    final void refreshPreview() {
        // Copies the current editor text into titleText and contentText before rendering, so the
        // snapshot fields track the editor.
        loadTexts();
        previewFragment.updatePreview(titleText, contentText);
    }
    final void loadTexts() {
        contentText = editorFragment.getContent();
        titleText = editorFragment.getTitle();
    }

    @Override
    public final void onLoadStart() {
        showProgress();
    }

    @Override
    public final void onLoadComplete() {
        hideProgress();
    }

    @Override
    public final void onLoadingFinished() {
        // The preview is refreshed now and again by a runnable posted to the main handler, which
        // runs after the current message finishes.
        handler.post(new PreviewRefreshRunnable(this));
        refreshPreview();
    }
    @Override
    public final void bindEditors(EditText titleView, EditText contentView) {
        // Fills the editor views with the text isReady loaded; for new documents both are empty.
        titleView.setText(titleText);
        contentView.setText(contentText);
    }

    private void initButtons() {
        // The toolbar show and hide animations run between 0 and this height in pixels.
        shadowHeight = getResources().getDimensionPixelSize(R.dimen.shadow_margin);
        toolbarContainer = (ViewGroup)findViewById(R.id.toolbar_container);
        buttonContainer = (ViewGroup)findViewById(R.id.editor_button_container);
        // Buttons are added to the container in this array's order, so reordering the array
        // reorders the toolbar.
        int[] btnRes = {
                R.id.editor_bullet_list_button,
                R.id.editor_ordered_list_button,
                R.id.editor_link_button,
                R.id.editor_image_button,
                R.id.editor_italic_button,
                R.id.editor_bold_button,
                R.id.editor_heading1_button,
                R.id.editor_heading2_button,
                R.id.editor_heading3_button,
                R.id.editor_quote_button,
                R.id.editor_code_button,
                R.id.editor_divider_button,
                R.id.editor_strikethrough_button,
                R.id.editor_table_button,
                R.id.editor_heading4_button,
                R.id.editor_heading5_button,
                R.id.editor_heading6_button
        };
        for (int btnId : btnRes) {
            // attachToRoot is false, so the layout params come from the container while the button
            // is added explicitly on the next line.
            ImageButton button = (ImageButton)getLayoutInflater().inflate(R.layout.editor_toolbar_item,
                    buttonContainer, false);
            buttonContainer.addView(button);
            // Each id selects the icon and the click listener, and every listener receives this
            // activity; an id without a case would leave an inflated button with no icon or
            // listener.
            switch (btnId) {
                case R.id.editor_bullet_list_button:
                    button.setImageResource(R.drawable.ic_editor_list_bullet);
                    button.setOnClickListener(new BulletListClickListener(this));
                    break;
                case R.id.editor_ordered_list_button:
                    button.setImageResource(R.drawable.ic_editor_list_ordered);
                    button.setOnClickListener(new OrderedListListener(this));
                    break;
                case R.id.editor_link_button:
                    button.setImageResource(R.drawable.ic_editor_link);
                    button.setOnClickListener(new LinkDialogClickListener(this));
                    break;
                case R.id.editor_heading1_button:
                    button.setImageResource(R.drawable.ic_editor_heading_1);
                    button.setOnClickListener(new Heading1ClickListener(this));
                    break;
                case R.id.editor_heading2_button:
                    button.setImageResource(R.drawable.ic_editor_heading_2);
                    button.setOnClickListener(new Heading2ClickListener(this));
                    break;
                case R.id.editor_heading3_button:
                    button.setImageResource(R.drawable.ic_editor_heading_3);
                    button.setOnClickListener(new Heading3ClickListener(this));
                    break;
                case R.id.editor_heading4_button:
                    button.setImageResource(R.drawable.ic_editor_heading_4);
                    button.setOnClickListener(new Heading4ClickListener(this));
                    break;
                case R.id.editor_heading5_button:
                    button.setImageResource(R.drawable.ic_editor_heading_5);
                    button.setOnClickListener(new Heading5ClickListener(this));
                    break;
                case R.id.editor_heading6_button:
                    button.setImageResource(R.drawable.ic_editor_heading_6);
                    button.setOnClickListener(new Heading6ClickListener(this));
                    break;
                case R.id.editor_code_button:
                    button.setImageResource(R.drawable.ic_editor_code);
                    button.setOnClickListener(new InlineCodeClickListener(this));
                    break;
                case R.id.editor_quote_button:
                    button.setImageResource(R.drawable.ic_editor_quote);
                    button.setOnClickListener(new QuoteListener(this));
                    break;
                case R.id.editor_bold_button:
                    button.setImageResource(R.drawable.ic_editor_bold);
                    button.setOnClickListener(new BoldClickListener(this));
                    break;
                case R.id.editor_italic_button:
                    button.setImageResource(R.drawable.ic_editor_italic);
                    button.setOnClickListener(new ItalicClickListener(this));
                    break;
                case R.id.editor_strikethrough_button:
                    button.setImageResource(R.drawable.ic_editor_strikethrough);
                    button.setOnClickListener(new StrikethroughListener(this));
                    break;
                case R.id.editor_divider_button:
                    button.setImageResource(R.drawable.ic_editor_divider);
                    button.setOnClickListener(new HorizontalRuleListener(this));
                    break;
                case R.id.editor_image_button:
                    button.setImageResource(R.drawable.ic_editor_image);
                    button.setOnClickListener(new ImageClickListener(this));
                    break;
                case R.id.editor_table_button:
                    button.setImageResource(R.drawable.ic_editor_table);
                    button.setOnClickListener(new TableDialogListener(this));
                    break;
            }
        }
    }

    @Override
    public final void onItemSelected(int messageID) {
        // Routes a string resource ID to the main handler as a toast (code 1), so callers on the
        // AutoSave thread can report errors.
        Message message = Message.obtain();
        message.what = 1;
        message.arg1 = messageID;
        handler.sendMessage(message);
    }

    @Override
    public void onBackPressed() {
        // Exits directly when autoSaveHandler.saved is true. Otherwise it asks, and
        // ExitDialogListener either saves with SAVE_AND_EXIT, whose message 3 finishes after the
        // write, or finishes at once.
        if (autoSaveHandler.saved) {
            setResult(RESULT_OK);
            finish();
        } else {
        new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                .content(R.string.editor_discard_check)
                .positiveText(R.string.editor_discard_check_summary)
                .negativeText(R.string.cancel)
                .notCanceledOnTouchOutside().positiveColorAccent().negativeColorAccent().contentColorPrimary()
                .callback(new ExitDialogListener(this))
                .show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);

        context = this;
        Intent intent = getIntent();
        // Opening through ACTION_VIEW always means type 1, with the path in the data URI;
        // otherwise the caller's extra_launch_type is used, defaulting to 3.
        if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_VIEW)) {
            launchType = 1;
        } else {
            launchType = intent.getIntExtra("extra_launch_type", 3);
        }
        // Main-thread handler for handleMessage; it must exist before the AutoSave thread can
        // report back.
        handler = new Handler(this);
        progressBar = (ShadowCircleIndeterminateProgressBar)
                findViewById(R.id.editor_content_progress_bar);

        editorFragment = new EditorFragment();
        editorFragment.previewHelper = this;

        previewFragment = new PreviewFragment();
        previewFragment.loadingListener = this;

        pager = (ViewPager)findViewById(R.id.editor_fragment_pager);
        // The layout decides the mode: with a pager, editor and preview become pages; without one,
        // SPLIT mode places both fragments at once.
        if (pager != null) {
            pageMode = SelectionMode.PAGER;
            pages.add(editorPageIndex, editorFragment);
            pages.add(previewPageIndex, previewFragment);
            pager.setOnPageChangeListener(new EditorPageChangeListener(this));
            pager.setAdapter(new EditorPagerAdapter(this, getFragmentManager(), pages));
            // Types 1, 2 and 6 open an existing file and start on the preview page; new documents
            // start on the editor.
            boolean preview = launchType == 6
                    || launchType == 2
                    || launchType == 1;
            if (preview) {
                pager.setCurrentItem(previewPageIndex);
            } else {
                pager.setCurrentItem(editorPageIndex);
            }


        } else {
            pageMode = SelectionMode.SPLIT;
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_first, editorFragment);
            transaction.replace(R.id.fragment_second, previewFragment);
            transaction.commit();
        }
        // The save handler receives this activity both as its EditorInput and as its
        // ResultCallback.
        autoSaveHandler = new AutoSaveHandler(this, this);
        autoSaveHandler.resultCallback = this;

        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setActionBar(toolbar);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setDisplayShowTitleEnabled(false);
        initButtons();

        uploadReceiver = new UploadResultReceiver(this);
        // The same receiver is registered for both upload actions; the single unregisterReceiver
        // in onDestroy removes both registrations.
        IntentFilter failedFilter = new IntentFilter();
        failedFilter.addAction("com.ixlatra.markdownx.action_upload_failed");
        registerReceiver(uploadReceiver, failedFilter);

        IntentFilter successFilter = new IntentFilter();
        successFilter.addAction("com.ixlatra.markdownx.action_upload_success");
        registerReceiver(uploadReceiver, successFilter);

        shadowLayout = (DrawShadowFrameLayout)findViewById(R.id.draw_shadow_layout);
        // Posted through the main handler, so it is dropped if onDestroy clears the handler within
        // the first second.
        handler.postDelayed(new EditorRefreshRunnable(this), 1000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_editor, menu);
        // Remote documents show an upload icon on the save button, since saving them also uploads.
        if (isRemoteLaunch()) {
            menu.findItem(R.id.editor_toolbar_save_button).setIcon(R.drawable.ic_upload);
        }
        this.optionsMenu = menu;
        return true;
    }


    @Override
    protected void onDestroy() {
        // Drops pending preview refreshes, runnables and result messages, along with any delayed
        // automatic save, so none of them reaches a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        autoSaveHandler.handler.removeMessages(0);
        unregisterReceiver(uploadReceiver);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        new StringBuilder("ItemSelected:").append(item.getItemId());
        switch (item.getItemId()) {
            case R.id.editor_toolbar_save_button:
                // A manual save needs a non-blank title; the toast explains why nothing happened.
                if (TextUtils.isEmpty(editorFragment.getTitle().trim())) {
                    Toast.makeText(context, R.string.editor_warning_title_required, Toast.LENGTH_SHORT).show();
                } else {
                    // Remote documents save with SAVE_AND_UPLOAD, whose completion becomes message
                    // 5 and starts UploadService.
                    if (isRemoteLaunch()) {
                        Toast.makeText(App.getAppContext(), R.string.editor_to_be_uploaded, Toast.LENGTH_SHORT).show();
                        requestSave(AutoSaveHandler.SAVE_TYPE_SAVE_AND_UPLOAD);
                    } else {
                        requestSave(AutoSaveHandler.SAVE_TYPE_AUTO_SAVE);
                    }
                }
                return true;
            case R.id.editor_toolbar_toggle_toolbar:
                if (toolbarVisible) {
                    if (!animating) {
                        // Hiding animates from shadowHeight down to 0 over 300 ms; the hide
                        // listeners receive each value and the animation's lifecycle events.
                        ValueAnimator animator = ValueAnimator.ofInt(shadowHeight, 0);
                        animator.addUpdateListener(new ToolbarHideUpdateListener(this));
                        animator.addListener(new ToolbarHideListener(this, item));
                        animator.setDuration(300).start();
                    }
                } else {
                    if (!animating) {
                        ValueAnimator animator = ValueAnimator.ofInt(0, shadowHeight);
                        animator.addUpdateListener(new ToolbarShowUpdateListener(this));
                        animator.addListener(new ToolbarShowListener(this, item));
                        animator.setDuration(300).start();
                    }
                }
                return true;
            case R.id.editor_toolbar_insert_link:
                // InsertMenuListener receives sheet item ids 0 to 3 for link, image, code and
                // table.
                com.cocosw.bottomsheet.BottomSheet.Builder insertMenu = new com.cocosw.bottomsheet.BottomSheet.Builder(this, R.style.AppTheme_BottomInsertMenu);
                insertMenu.sheet(0, R.drawable.ic_format_text_grey600_36dp, R.string.action_link);
                insertMenu.sheet(1, R.drawable.ic_file_outline_grey600_36dp, R.string.action_image);
                // The code entry tints the editor code icon dark grey instead of using a prepared
                // grey drawable.
                insertMenu.sheet(2, DrawableUtils.getTintedDrawable(this, R.drawable.ic_editor_code,
                        R.color.dark_grey), getString(R.string.action_code));
                insertMenu.sheet(3, R.drawable.ic_image_filter_hdr_grey600_36dp, R.string.action_table);
                insertMenu.listener = new InsertMenuListener(this);
                insertMenu.show();
                return true;

            case R.id.editor_toolbar_settings:
                Intent editorSettings = new Intent(this, SettingsActivity.class);
                startActivity(editorSettings);
                return true;

            case R.id.editor_toolbar_information:
                Intent editorInfo = new Intent(this, InformationActivity.class);
                editorInfo.putExtra("extra_type", 4);
                startActivity(editorInfo);
                return true;

            case android.R.id.home:
                boolean saved;
                // Remote documents count as saved while UploadService is enabled, and
                // onContentEdited disables it on every edit.
                if (isRemoteLaunch()) {
                    saved = UploadService.isEnabled();
                } else {
                    saved = autoSaveHandler.saved;
                }
                if (saved) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                            .content(R.string.editor_discard_check)
                            .positiveText(R.string.editor_discard_check_summary)
                            .negativeText(R.string.cancel)
                            .notCanceledOnTouchOutside().positiveColorAccent().negativeColorAccent().contentColorPrimary()
                            .callback(new HomeExitDialogListener(this))
                            .show();
                }
                return true;
            case R.id.editor_toolbar_change_preview:
                if (pager != null) {
                    // After switching pages, the item title is set to the string for the page now
                    // shown.
                    if (pager.getCurrentItem() == editorPageIndex) {
                        pager.setCurrentItem(previewPageIndex);
                        item.setTitle(R.string.menu_editor_preview);
                    } else if (pager.getCurrentItem() == previewPageIndex) {
                        pager.setCurrentItem(editorPageIndex);
                        item.setTitle(R.string.menu_editor_edit);
                    }
                }
                return true;
            case R.id.editor_toolbar_edit:
                // These two items act on the editor's content helper, undo here and redo below;
                // the editor page is shown first.
                showEditorPage();
                editorFragment.contentHelper.undo();
                return true;
            case R.id.editor_toolbar_preview:
                showEditorPage();
                editorFragment.contentHelper.redo();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
        // Preferences are re-read on every resume, so changes made in SettingsActivity take effect
        // on return.
        autoSaveDelayShort = 1000;
        autoSaveEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(
                getString(R.string.key_autosave_enabled), true);
        // The delay is stored as a string: the default "3000" gives 3 s, and a non-numeric stored
        // value makes parseInt throw NumberFormatException.
        autoSaveDelay = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this).getString(
                getString(R.string.key_autosave_delay), "3000"));
        previewEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(
                getString(R.string.key_preview_enabled), true);
    }

}
