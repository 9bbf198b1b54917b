package com.ixlatra.markdownx.module.dropbox;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.module.editor.EditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DropboxUploadTest extends DropboxScreens {

    @Test public void openEditAndUpload() throws Exception {
        openDropbox();
        link();
        tap("a.md");
        EditorActivity editor = editor(shadowOf(activity).getNextStartedActivity());
        TextView content = (TextView) editor.findViewById(R.id.content_edit);
        await(() -> content.getText().toString().equals("# A"));

        content.setText("# A\nedited");
        save(editor);
        assertEquals("# A\nedited", read("a.md"));
        assertToast(R.string.message_check_app_storage);
    }

    @Test public void newNoteFromFab() throws Exception {
        assertEquals(string(R.string.message_check_app_storage), newNote("Todo"));
        assertEquals("todo list", read("Todo.md"));
        shadowOf(activity).receiveResult(editorIntent, Activity.RESULT_OK, null);
        settle();
        assertEquals(asList("Todo.md", "a.md", "notes"), titles());
    }

    @Test public void newNoteOverExistingNameIsRefused() throws Exception {
        assertEquals(string(R.string.local_error_same_file), newNote("a"));
        assertEquals("# A", read("a.md"));
    }

    private Intent editorIntent;

    /** Writes a note from the FAB in the remote root, saves it and returns the toast shown. */
    private String newNote(String title) throws Exception {
        openDropbox();
        link();
        browser().fab.performClick();
        editorIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        EditorActivity editor = editor(editorIntent);
        ((TextView) editor.findViewById(R.id.title_edit)).setText(title);
        ((TextView) editor.findViewById(R.id.content_edit)).setText("todo list");
        save(editor);
        return ShadowToast.getTextOfLatestToast();
    }

    private static EditorActivity editor(Intent intent) {
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        settle();
        return editor;
    }

    /** Taps save, then runs the upload the editor starts until its result shows. */
    private static void save(EditorActivity editor) throws Exception {
        shadowOf(editor).clickMenuItem(R.id.editor_toolbar_save_button);
        await(() -> shadowOf(editor).peekNextStartedService() != null);
        Intent upload = shadowOf(editor).getNextStartedService();
        ShadowToast.reset();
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
