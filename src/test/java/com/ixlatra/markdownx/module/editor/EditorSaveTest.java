/*
 * Tests the editor's file handling against a temporary folder: new and existing notes, titles
 * taken from content, autosave timing, saving, renaming, back and discard, the guide bar, and VIEW
 * intents. Its static helpers open, openNew, openFile, menu, waitFor and read are shared with
 * EditorFormattingTest and PreviewTest. open stores its ActivityController in the static
 * controller, so a test can later drive the editor's lifecycle. waitFor alternates main looper
 * runs with real sleeps because loading and saving finish on other threads.
 */
package com.ixlatra.markdownx.module.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.util.FileUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Open, write, save, autosave, leave. */
@RunWith(RobolectricTestRunner.class)
public class EditorSaveTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Runs the main looper until the condition holds; loading and saving run on other threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 20 seconds of wall time. The final assert fails the test if the
        // condition never held, rather than returning quietly.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean()
                && System.currentTimeMillis() < end; ) {
            // Runs the queued main-thread work, such as results posted back by a background load
            // or save.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Holds the controller of the most recently opened editor; each open replaces it, so it must
     * be used before the next open.
     */
    static ActivityController<EditorActivity> controller;

    /** Starts the editor and waits until the note is in the fields. */
    static EditorActivity open(Intent intent) throws InterruptedException {
        // The class is set here so that callers can pass bare intents, including an ACTION_VIEW
        // one.
        intent.setClass(RuntimeEnvironment.getApplication(), EditorActivity.class);
        controller = Robolectric.buildActivity(EditorActivity.class, intent).setup();
        EditorActivity activity = controller.get();
        // A focused content field is taken as the sign that the note has reached the fields.
        waitFor(() -> activity.editorFragment.contentEditText != null
                && activity.editorFragment.contentEditText.isFocused());
        return activity;
    }

    static EditorActivity openNew(File dir) throws InterruptedException {
        // The note opened this way is saved into dir, as
        // newNoteTakesItsTitleFromTheContentAndIsAutosaved checks.
        return open(new Intent().putExtra("extra_launch_type", 4).putExtra("extra_directory", dir.getPath()));
    }

    static EditorActivity openFile(File file) throws InterruptedException {
        return open(new Intent().putExtra("extra_launch_type", 2).putExtra("extra_file_path", file.getPath()));
    }

    /** Taps a toolbar item (home has none in the menu). */
    static void menu(EditorActivity activity, int id) {
        MenuItem item = activity.toolbar.getMenu().findItem(id);
        // Home is not an item of the toolbar's menu, so a RoboMenuItem carrying just the id is
        // passed to onOptionsItemSelected.
        activity.onOptionsItemSelected(item != null ? item : new RoboMenuItem(id));
    }

    static String read(File file) throws Exception {
        return FileUtils.readFileText(file);
    }

    @Test
    public void newNoteTakesItsTitleFromTheContentAndIsAutosaved() throws Exception {
        EditorActivity activity = openNew(tmp.getRoot());
        activity.editorFragment.contentEditText.setText("Shopping\nmilk");
        // The title field follows the content's first line as soon as the content is set.
        assertEquals("Shopping", activity.editorFragment.titleEditText.getText().toString());
        File note = new File(tmp.getRoot(), "Shopping.md");
        // Nothing is written 2900 ms after the edit, but saving has started by 3100 ms, so the
        // autosave delay falls between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(note.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> note.length() > 0); // the file is created before its text is written
        assertEquals("Shopping\nmilk", read(note));
    }

    @Test
    public void saveWithAnEmptyTitleWarnsAndWritesNothing() throws Exception {
        EditorActivity activity = openNew(tmp.getRoot());
        // Content that is only a newline has an empty first line, and so an empty title.
        activity.editorFragment.contentEditText.setText("\n");
        menu(activity, R.id.editor_toolbar_save_button);
        // Five seconds of looper time also passes the autosave delay, so the empty folder shows
        // that neither the save nor the autosave wrote a file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(activity.getString(R.string.editor_warning_title_required), ShadowToast.getTextOfLatestToast());
        assertEquals(0, tmp.getRoot().list().length);
    }

    @Test
    public void backWithChangesAsksThenSavesAndLeaves() throws Exception {
        File note = tmp.newFile("Old.md");
        // tmp.newFile creates an empty file; the text is written afterwards so that the editor
        // opens "old text".
        FileUtils.writeTextToDirectory("Old.md", tmp.getRoot(), "old text");
        EditorActivity activity = openFile(note);
        // The title is the file name without ".md".
        assertEquals("Old", activity.editorFragment.titleEditText.getText().toString());
        assertEquals("old text", activity.editorFragment.contentEditText.getText().toString());
        activity.editorFragment.contentEditText.setText("new text");
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button of the leave dialog saves the note, then the editor finishes with
        // RESULT_OK once saving is done.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("new text", read(note));
    }

    @Test
    public void discardLeavesTheFileAsItWas() throws Exception {
        File note = tmp.newFile("Old.md");
        FileUtils.writeTextToDirectory("Old.md", tmp.getRoot(), "old text");
        EditorActivity activity = openFile(note);
        activity.editorFragment.contentEditText.setText("new text");
        menu(activity, android.R.id.home);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(activity.isFinishing());
        // Destroying the editor and then idling past the autosave delay shows that no pending save
        // or teardown save overwrites the file.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("old text", read(note));
    }

    @Test
    public void aNewTitleRenamesTheNoteUnlessTheNameIsTaken() throws Exception {
        File note = tmp.newFile("Old.md");
        tmp.newFile("Taken.md");
        EditorActivity activity = openFile(note);
        // Taken.md already exists, so a save under the title "Taken" shows the file-exists toast
        // and leaves Old.md in place.
        activity.editorFragment.titleEditText.setText("Taken");
        menu(activity, R.id.editor_toolbar_save_button);
        String taken = activity.getString(R.string.files_errors_file_exists);
        waitFor(() -> taken.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(note.exists());
        activity.editorFragment.titleEditText.setText("New");
        menu(activity, R.id.editor_toolbar_save_button);
        // A free title moves the note: New.md appears and Old.md is gone.
        waitFor(() -> new File(tmp.getRoot(), "New.md").exists() && !note.exists());
    }

    /**
     * Looks only at the direct children of the activity's content view; returns null when no
     * SnackBar is among them.
     */
    static com.rey.material.widget.SnackBar guideBar(EditorActivity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof com.rey.material.widget.SnackBar) {
                return (com.rey.material.widget.SnackBar) content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theGuideBarShowsUntilItsActionIsTapped() throws Exception {
        EditorActivity activity = openNew(tmp.getRoot());
        // One second of looper time lets the guide bar appear after the editor starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        com.rey.material.widget.SnackBar bar = guideBar(activity);
        assertEquals(activity.getString(R.string.editor_guide_text), bar.text.getText().toString());
        // Tapping the action removes the bar, and the choice carries over, since a second new
        // editor shows no bar either.
        bar.action.performClick();
        assertNull(guideBar(activity));
        EditorActivity again = openNew(tmp.getRoot());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(guideBar(again));
    }

    @Test
    public void opensANoteGivenByActionView() throws Exception {
        File note = new File(tmp.getRoot(), "Viewed.md");
        FileUtils.writeTextToDirectory("Viewed.md", tmp.getRoot(), "from outside");
        // An ACTION_VIEW intent with a file Uri opens the note just as a path extra does.
        EditorActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(note)));
        assertEquals("Viewed", activity.editorFragment.titleEditText.getText().toString());
        assertEquals("from outside", activity.editorFragment.contentEditText.getText().toString());

        // the VIEW filters take file: Uris of markdown files only
        PackageManager packages = activity.getPackageManager();
        // A .md file Uri resolves to the editor with or without the text/markdown type. A content:
        // Uri or a .txt file resolves to nothing.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("file:///sdcard/plan.md"));
        assertEquals(EditorActivity.class.getName(), packages.resolveActivity(view, 0).activityInfo.name);
        view.setDataAndType(Uri.parse("file:///sdcard/plan.md"), "text/markdown");
        assertEquals(EditorActivity.class.getName(), packages.resolveActivity(view, 0).activityInfo.name);
        assertNull(packages.resolveActivity(view.setDataAndType(Uri.parse("content://files/plan.md"), "text/markdown"), 0));
        assertNull(packages.resolveActivity(view.setDataAndType(Uri.parse("file:///sdcard/todo.txt"), "text/plain"), 0));
    }
}
