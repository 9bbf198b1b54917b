/*
 * Drives the remote folder screens inherited from DropboxScreens through the editor and the upload
 * service. A test opens the folder, links, and then either taps a note or uses the FAB. It then
 * edits the text, saves, and checks both the toast and the stored remote file. editor() waits for
 * the note to load, and save() runs by hand the service the editor starts. newNote keeps the
 * editor's request intent in editorIntent so that newNoteFromFab can later answer it with a
 * result.
 */
package com.ixlatra.markdownx.module.dropbox;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.TextView;

import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.module.editor.EditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DropboxUploadTest extends DropboxScreens {

    /**
     * The loaded text is checked before editing, so the later read shows that the upload replaced
     * the whole file with the edited text.
     */
    @Test public void openEditAndUpload() throws Exception {
        openDropbox();
        link();
        tap("a.md");
        EditorActivity editor = editor(shadowOf(activity).getNextStartedActivity());
        TextView content = (TextView) editor.findViewById(R.id.content_edit);
        assertEquals("# A", content.getText().toString());

        content.setText("# A\nedited");
        save(editor);
        assertEquals("# A\nedited", read("a.md"));
        // After a successful upload the latest toast is the app-storage message, the same one
        // newNoteFromFab expects.
        assertToast(R.string.message_check_app_storage);
    }

    @Test public void newNoteFromFab() throws Exception {
        assertEquals(string(R.string.message_check_app_storage), newNote("Todo\n- milk"));
        assertEquals("Todo\n- milk", read("notes/Todo.md"));
        // Only after the browser gets RESULT_OK for the editor request and the main looper settles
        // does the list hold the new note, ahead of b.md.
        shadowOf(activity).receiveResult(editorIntent, Activity.RESULT_OK, null);
        settle();
        assertEquals(asList("Todo.md", "b.md"), titles());
    }

    /**
     * notes/b.md already exists with "# B", so a note whose first line is "b" is refused with the
     * same-file error and the remote file keeps its text.
     */
    @Test public void newNoteOverExistingNameIsRefused() throws Exception {
        assertEquals(string(R.string.local_error_same_file), newNote("b\nnew"));
        assertEquals("# B", read("notes/b.md"));
    }

    /**
     * Set by newNote and read by newNoteFromFab to return a result for the editor's request.
     */
    private Intent editorIntent;

    /**
     * Writes a note from the FAB in the remote folder notes, from which no note has been opened
     * (its first line names it), saves it and returns the toast shown.
     */
    private String newNote(String text) throws Exception {
        openDropbox();
        link();
        tap("notes");
        browser().fab.performClick();
        // The FAB starts the editor for a result, so the intent comes from the for-result queue,
        // not from getNextStartedActivity.
        editorIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        EditorActivity editor = editor(editorIntent);
        ((TextView) editor.findViewById(R.id.content_edit)).setText(text);
        save(editor);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the editor and waits until its note is loaded (by the AsyncTasks' serial executor). */
    private static EditorActivity editor(Intent intent) throws Exception {
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        CountDownLatch loaded = new CountDownLatch(1);
        // A task queued on the serial executor runs only after every task queued before it, so the
        // latch opening means the load has finished. settle then delivers the load's result on the
        // main thread.
        AsyncTask.SERIAL_EXECUTOR.execute(loaded::countDown);
        // Fails after 20 seconds instead of hanging if the executor never reaches the latch task.
        assertTrue(loaded.await(20, TimeUnit.SECONDS));
        settle();
        return editor;
    }

    /** Taps save, then runs the upload the editor starts until its result shows. */
    private static void save(EditorActivity editor) throws Exception {
        shadowOf(editor).clickMenuItem(R.id.editor_toolbar_save_button);
        // The save item starts the service without waiting, so await polls until Robolectric has
        // recorded the started intent.
        await(() -> shadowOf(editor).peekNextStartedService() != null);
        Intent upload = shadowOf(editor).getNextStartedService();
        // Clearing toasts first makes the next await wait for the upload's own toast, not for one
        // left over from earlier.
        ShadowToast.reset();
        // Robolectric records started services but does not run them, so the service is built here
        // and given one start command (flags 0, start id 1).
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void assertToast(int id) {
        assertEquals(string(id), ShadowToast.getTextOfLatestToast());
    }
}
