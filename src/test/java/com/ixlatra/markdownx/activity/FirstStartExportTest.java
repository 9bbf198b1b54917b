/*
 * Checks ChooserActivity's first-start export. Articles are inserted through the content provider,
 * ChooserActivity is started, and each one is expected as a note file holding its content, with
 * "data_compat" set to true. A second start after the files are deleted must write nothing, so the
 * export happens once per install. putArticle returns the file name the export is expected to use.
 */
package com.ixlatra.markdownx.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;

import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.component.MarkdownContentProvider;
import com.ixlatra.markdownx.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FirstStartExportTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The returned name is title, "_", the modified time as yyyyMMdd_HHmmss in the default time
     * zone, then ".md". SimpleDateFormat.format takes the long as a Date in milliseconds.
     */
    private String putArticle(String title, long modified) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("content", "# " + title);
        // Created and modified times are equal, so the test does not depend on which one the file
        // name uses.
        values.put("created_time", modified);
        values.put("modified_time", modified);
        values.put("directory", "/");
        app.getContentResolver().insert(
                Uri.parse("content://" + MarkdownContentProvider.AUTHORITY + "/Article"), values);
        return title + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(modified) + ".md";
    }

    private void start() throws Exception {
        Robolectric.buildActivity(ChooserActivity.class).setup();
        // Waits up to 20 seconds for an empty task sent to the app's executor. It then runs what
        // the background work posted to the main thread.
        App.getExecutor().submit(() -> { }).get(20, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void firstStartWritesOldArticlesAsNotesOnce() throws Exception {
        String first = putArticle("Shopping", 1700000000000L);
        // 100000 ms later, so the two names differ by 1 min 40 s in their time part even if the
        // titles were equal.
        String second = putArticle("Ideas", 1700000100000L);
        File notes = new File(FileUtils.getNotesDirectory(app));

        start();
        assertEquals("# Shopping", FileUtils.readFileText(new File(notes, first)));
        assertEquals("# Ideas", FileUtils.readFileText(new File(notes, second)));
        // The flag is what stops the next start from exporting again.
        assertTrue(app.getSharedPreferences("data", 0).getBoolean("data_compat", false));

        // With both files gone, any file that shows up after the next start can only come from a
        // second export.
        FileUtils.deleteRecursively(new File(notes, first));
        FileUtils.deleteRecursively(new File(notes, second));
        start();
        // An empty listing proves the articles, still in the provider, were not written again.
        assertArrayEquals(new String[0], notes.list());
    }
}
