/*
 * Checks the local notes browser in ChooserActivity and holds the static helpers that
 * NoteOperationsTest imports. These are a polling wait, text collectors for rows, crumbs and
 * drawer, a start-up routine and a lookup of a row by file name. The single test builds a small
 * notes tree and checks the listing and its dates. It then goes into a folder and back, and opens
 * a note in the editor.
 */
package com.ixlatra.markdownx.module.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.activity.ChooserActivity;
import com.ixlatra.markdownx.module.editor.EditorActivity;
import com.ixlatra.markdownx.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BrowseNotesTest {

    /** Runs the main looper until the condition holds; the listing runs on App's executor. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 20 seconds of real time. Each round idles the main looper so results
        // posted from background work are delivered, then sleeps 10 ms so that work can go on.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean()
                && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle flushes what the finishing work posted, and the assertion turns a timeout
        // into a failure instead of a silent return.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** The texts of a shown row or crumb, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only a visible TextView adds text, while a ViewGroup is walked whatever its own
        // visibility. The walk is depth first, so texts come out in child order.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Each shown row as "name|info|date". */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built anew by the adapter, so the list need not be laid out; for
            // example, the note alpha.md gives alpha.md|7 B|Jan 15, 2020.
            rows.add(String.join("|", texts(list.getAdapter().getView(i, null, list))));
        }
        // Natural order makes the result independent of the adapter's order.
        rows.sort(null);
        return rows;
    }

    /** The texts of the drawer rows shown as checked. */
    public static List<String> highlightedDrawerRows(Activity activity) {
        ViewGroup drawer = activity.findViewById(R.id.navigation);
        List<String> highlighted = new ArrayList<>();
        for (int i = 0; i < drawer.getChildCount(); i++) {
            View row = drawer.getChildAt(i);
            // A row counts as checked only if its background is a ColorDrawable with a nonzero
            // colour. This matches the NavigationView stub, which paints the checked row
            // 0x1F000000 and the rest 0.
            if (row.getBackground() instanceof ColorDrawable && ((ColorDrawable) row.getBackground()).getColor() != 0) {
                highlighted.addAll(texts(row));
            }
        }
        return highlighted;
    }

    static ChooserActivity start() throws InterruptedException {
        // commit() writes synchronously, so the flag is stored before the chooser is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit()
                .putBoolean("data_compat", true).commit();
        ChooserActivity activity = Robolectric.buildActivity(ChooserActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.crumbContainer) != null);
        return activity;
    }

    @Test
    public void browsesFoldersAndOpensANote() throws Exception {
        File notes = new File(FileUtils.getNotesDirectory(RuntimeEnvironment.getApplication()));
        FileUtils.writeTextToDirectory("alpha.md", notes, "# Alpha");
        FileUtils.writeTextToDirectory("beta.md", notes, "b");
        File sub = new File(notes, "sub");
        sub.mkdir();
        FileUtils.writeTextToDirectory("gamma.md", sub, "g");
        FileUtils.writeTextToDirectory("skip.txt", notes, "not a note");

        // Only the three root entries whose dates are checked get a fixed time. Noon UTC keeps the
        // shown day on Jan 15 for offsets from -12 to +11 hours.
        for (File f : new File[]{new File(notes, "alpha.md"), new File(notes, "beta.md"), sub}) {
            f.setLastModified(1579089600000L); // 2020-01-15 12:00 UTC
        }

        ChooserActivity activity = start();
        assertEquals("[Local notes]", highlightedDrawerRows(activity).toString());
        ListView list = (ListView) activity.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 3);
        // Sizes count the bytes of content: "# Alpha" is 7 characters and "b" is 1. skip.txt is
        // absent, so only .md files and folders are listed.
        assertEquals("[alpha.md|7 B|Jan 15, 2020, beta.md|1 B|Jan 15, 2020, sub|Folder|Jan 15, 2020]",
                rows(list).toString());

        int subRow = position(list, "sub");
        // A folder row needs no view, only its position.
        list.performItemClick(null, subRow, subRow);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("gamma.md", texts(list.getAdapter().getView(0, null, list)).get(0));
        assertEquals("[NOTES, SUB]", texts(activity.findViewById(R.id.crumbContainer)).toString());

        // Back goes up one folder to the three root entries rather than closing the activity.
        activity.onBackPressed();
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("[NOTES]", texts(activity.findViewById(R.id.crumbContainer)).toString());

        int alpha = position(list, "alpha.md");
        // A note row gets its built view, and the click starts EditorActivity with the note's
        // absolute path and launch type 2.
        list.performItemClick(list.getAdapter().getView(alpha, null, list), alpha, alpha);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(new File(notes, "alpha.md").getAbsolutePath(), intent.getStringExtra("extra_file_path"));
        assertEquals(2, intent.getIntExtra("extra_launch_type", 0));
    }

    static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Adapter items are cast to File, so each item must be a File; a missing name fails
            // with an AssertionError carrying that name.
            if (((File) list.getAdapter().getItem(i)).getName().equals(name)) {
                return i;
            }
        }
        throw new AssertionError(name);
    }
}
