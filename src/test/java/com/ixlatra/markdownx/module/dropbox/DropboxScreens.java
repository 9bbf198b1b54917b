/*
 * Before each test it creates a temporary "remote" folder holding a.md, notes/b.md and c.txt, and
 * passes its path in the dropbox.root system property. Subclass tests call openDropbox and then
 * link, and after that use the helpers that tap rows, icons, action-mode items and dialog buttons.
 * Each helper ends with settle(), which waits on the app's executor and idles the main looper, so
 * results are in place before the next assertion. titles, tap and check all read the browser
 * fragment's adapter, and positions come from the row titles.
 */
package com.ixlatra.markdownx.module.dropbox;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ActionMode;
import android.widget.ListView;
import android.widget.TextView;

import com.dropbox.client2.android.AuthActivity;
import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.activity.ChooserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Drives ChooserActivity's Dropbox screens as a user does, against the stand-in's local "remote"
 * folder, which starts with a.md, notes/b.md and c.txt.
 */
abstract class DropboxScreens {

    /**
     * JUnit deletes the folder after each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    File remote;
    ActivityController<ChooserActivity> controller;
    ChooserActivity activity;

    @Before public void setUpRemote() throws Exception {
        remote = tmp.newFolder("remote");
        // Set before any activity is built in openDropbox; cleared again in clearRemote.
        System.setProperty("dropbox.root", remote.getPath());
        write("a.md", "# A");
        write("notes/b.md", "# B");
        write("c.txt", "C");
    }

    @After public void clearRemote() {
        System.clearProperty("dropbox.root");
    }

    void write(String path, String text) throws Exception {
        File file = new File(remote, path);
        // Creates parent folders for nested paths such as notes/b.md.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    String read(String path) throws Exception {
        // Reads as UTF-8, matching write.
        return new String(Files.readAllBytes(new File(remote, path).toPath()), StandardCharsets.UTF_8);
    }

    /** Starts the app and picks the drawer's Dropbox item. */
    void openDropbox() {
        // The controller is kept so link() can pause and resume the same activity.
        controller = Robolectric.buildActivity(ChooserActivity.class).setup();
        activity = controller.get();
        settle();
        ArrayList<android.view.View> rows = new ArrayList<>();
        // Searches the drawer for views showing the Dropbox item's text and clicks the first one
        // found.
        activity.findViewById(R.id.navigation).findViewsWithText(rows, activity.getString(R.string.nav_dropbox),
                android.view.View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        settle();
    }

    /** Taps Link, lets the sign-in screen finish and returns to the app. */
    void link() {
        activity.findViewById(R.id.bt_link).performClick();
        // Clicking Link starts the sign-in activity; its intent is taken from the recorded starts.
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        Robolectric.buildActivity(AuthActivity.class, signIn).setup();
        // Pausing and resuming the start screen is what returning from sign-in looks like to it.
        controller.pause().resume();
        settle();
    }

    /** Lets queued background tasks and their results run. */
    static void settle() {
        // Each round waits for an empty task on the app's executor, then runs what was posted to
        // the main looper. Four rounds leave room for a result that queues further work.
        for (int i = 0; i < 4; i++) {
            try {
                App.getExecutor().submit(() -> { }).get(20, TimeUnit.SECONDS);
            } catch (Exception e) {
                // A timeout or failure becomes an AssertionError carrying its cause, so the test
                // fails at this point.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits, within bounds, for work of other threads (saving, the upload service). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms, idling the main looper, for up to 20 seconds; the final assertTrue
        // fails if the condition still does not hold.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean()
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    DropboxBrowserFragment browser() {
        // The cast fails with ClassCastException if the main panel holds another fragment, such as
        // before openDropbox.
        return (DropboxBrowserFragment) activity.getFragmentManager().findFragmentById(R.id.layout_main_panel);
    }

    /** The names the list rows show. */
    List<String> titles() {
        DropboxBrowserFragment browser = browser();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < browser.adapter.getCount(); i++) {
            // Each row is built fresh from the adapter with no recycled view, so no on-screen
            // layout of the list is needed.
            titles.add(((TextView) browser.adapter.getView(i, null, browser.listView)
                    .findViewById(R.id.title_text)).getText().toString());
        }
        return titles;
    }

    /** Taps a row. */
    void tap(String name) {
        ListView list = browser().listView;
        // indexOf gives -1 for a name that is not shown, and that position is passed on as is.
        int position = titles().indexOf(name);
        // Position and id are both the row index; the view argument may be null.
        list.performItemClick(null, position, position);
        settle();
    }

    /** Taps a row's icon, which checks it and starts the action mode. */
    void check(String name) {
        DropboxBrowserFragment browser = browser();
        int position = titles().indexOf(name);
        // The click goes to the icon of a newly built row view, not to the row on screen.
        browser.adapter.getView(position, null, browser.listView).findViewById(R.id.icon).performClick();
    }

    /** Taps an item of the action mode shown. */
    void action(int id) {
        // The running action mode is read by reflection from the decor view's private
        // mPrimaryActionMode field.
        ActionMode mode = ReflectionHelpers.getField(activity.getWindow().getDecorView(), "mPrimaryActionMode");
        // Runs the menu item as if it were tapped.
        mode.getMenu().performIdentifierAction(id, 0);
        settle();
    }

    /** Types text into the dialog shown and presses OK. */
    static AlertDialog enter(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_edit_text)).setText(text);
        // Presses OK, then settles so the outcome is in place.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // Returns the dialog so callers can check whether it is still showing, which it is after a
        // refused name.
        return dialog;
    }
}
