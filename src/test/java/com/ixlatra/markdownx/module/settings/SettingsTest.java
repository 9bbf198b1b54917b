/*
 * Checks the settings screen reached from the editor, and that editors opened later follow it. The
 * single test reads the four rows, sets the autosave delay to 1 second and turns autosave off. It
 * then opens editors on a new note in a temporary folder and uses simulated time to check when, or
 * whether, the note file appears.
 */
package com.ixlatra.markdownx.module.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.module.editor.EditorActivity;
import com.rey.material.widget.Switch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The settings screen, and the editor following it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The same polling wait as in BrowseNotesTest: it idles the main looper and sleeps 10 ms for
     * up to 20 seconds, then asserts.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean()
                && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private static void idle(long millis) {
        // idleFor moves the main looper's clock ahead and runs the tasks that fall due, so a
        // delayed save fires without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A new note in tmp, ready for typing. */
    private EditorActivity openEditor() throws InterruptedException {
        // Launch type 4 with extra_directory opens a new note in tmp; the wait ends once the text
        // field exists and has focus.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtra("extra_launch_type", 4).putExtra("extra_directory", tmp.getRoot().getPath());
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        waitFor(() -> editor.findViewById(R.id.content_edit) != null && editor.findViewById(R.id.content_edit).isFocused());
        return editor;
    }

    private static SettingsActivity openSettings(Intent intent) {
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** A row as its title, then its switch's state or else its summary. */
    private static String describe(View row) {
        // Rows without a switch fall back to their summary text.
        Switch toggle = row.findViewById(R.id.switchWidget);
        CharSequence title = ((TextView) row.findViewById(android.R.id.title)).getText();
        if (toggle != null) {
            return title + (toggle.isChecked() ? " on" : " off");
        }
        return title + " " + ((TextView) row.findViewById(android.R.id.summary)).getText();
    }

    private static void type(Activity editor, String text) {
        ((EditText) editor.findViewById(R.id.content_edit)).setText(text);
    }

    @Test
    public void autosaveOffAndItsDelayAreWhatTheEditorFollows() throws Exception {
        EditorActivity first = openEditor();
        first.onOptionsItemSelected(new RoboMenuItem(R.id.editor_toolbar_settings));
        SettingsActivity settings = openSettings(shadowOf(first).getNextStartedActivity());
        ListView list = settings.findViewById(android.R.id.list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(describe(row(list, i)));
        }
        // The defaults are autosave on with a 3 second delay.
        assertEquals("[Autosave on, Autosave delay 3 seconds, Sync scroll with the preview on, Show ads off]", rows.toString());

        // delay: 1 second; then the autosave switch off
        list.performItemClick(row(list, 1), 1, 1);
        AlertDialog delays = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the delay list is 1 second, as the row's summary shows once the dialog closes.
        shadowOf(delays).clickOnItem(0);
        // the list closes itself through a post to its window that Robolectric does not run
        delays.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Autosave delay 1 second", describe(row(list, 1)));
        ((Switch) row(list, 0).findViewById(R.id.switchWidget)).performClick();
        assertEquals("Autosave off", describe(row(list, 0)));
        settings.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // The home item finishes the settings screen.
        assertTrue(settings.isFinishing());

        EditorActivity off = openEditor();
        type(off, "Shopping\nmilk");
        // Five simulated seconds pass with autosave off and no Shopping.md appears.
        idle(5000);
        assertFalse(new File(tmp.getRoot(), "Shopping.md").exists());

        // autosave back on: a new editor saves 1 second after typing
        list = openSettings(new Intent()).findViewById(android.R.id.list);
        ((Switch) row(list, 0).findViewById(R.id.switchWidget)).performClick();
        EditorActivity on = openEditor();
        type(on, "Trip\nbags");
        File trip = new File(tmp.getRoot(), "Trip.md");
        // With the 1 second delay nothing is saved at 900 ms, and by 1100 ms the save is due.
        // waitFor then polls until Trip.md exists, named like Shopping.md after the note's first
        // line.
        idle(900);
        assertFalse(trip.exists());
        idle(200);
        waitFor(trip::exists);
    }
}
