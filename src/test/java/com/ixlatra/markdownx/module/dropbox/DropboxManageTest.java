/*
 * Tests folder creation, rename, copy, move and delete on the Dropbox screen, and the toasts that
 * refuse bad requests. Each step goes through DropboxScreens' helpers and is checked in the list
 * rows and in the files of the remote folder. assertToast compares the latest toast with a string
 * resource.
 */
package com.ixlatra.markdownx.module.dropbox;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.ixlatra.markdownx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DropboxManageTest extends DropboxScreens {

    @Test public void createRenameCopyMoveDelete() throws Exception {
        openDropbox();
        link();

        shadowOf(activity).clickMenuItem(R.id.folder_add);
        // The new folder must appear both in the list and on disk.
        enter("drafts");
        // Rows are listed by name, files and folders mixed: a.md, drafts, notes.
        assertEquals(asList("a.md", "drafts", "notes"), titles());
        assertTrue(new File(remote, "drafts").isDirectory());

        check("a.md");
        action(R.id.rename);
        enter("d.md");
        assertEquals(asList("d.md", "drafts", "notes"), titles());
        assertEquals("# A", read("d.md"));

        check("d.md");
        // Copy marks the file; tapping notes opens that folder, and paste puts the copy there.
        action(R.id.copy);
        tap("notes");
        action(R.id.paste);
        assertEquals(asList("b.md", "d.md"), titles());
        assertEquals("# A", read("notes/d.md"));

        check("b.md");
        // Move marks b.md inside notes; paste runs after going back to the root.
        action(R.id.move);
        activity.onBackPressed();
        settle();
        action(R.id.paste);
        assertEquals(asList("b.md", "d.md", "drafts", "notes"), titles());
        // After a move the source file is gone, unlike after the copy above.
        assertFalse(new File(remote, "notes/b.md").exists());

        check("d.md");
        action(R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(asList("b.md", "drafts", "notes"), titles());
        assertFalse(new File(remote, "d.md").exists());
    }

    @Test public void refusals() throws Exception {
        // Written before the app starts, so notes/a.md already exists when a.md is later pasted
        // into notes.
        write("notes/a.md", "old");
        openDropbox();
        link();

        shadowOf(activity).clickMenuItem(R.id.folder_add);
        // A refused name keeps the dialog open; the test dismisses it itself.
        assertTrue(enter("notes").isShowing());
        assertToast(R.string.add_folder_already_exists);
        ShadowDialog.getLatestDialog().dismiss();

        check("a.md");
        action(R.id.rename);
        // Renaming a.md to d.txt is refused with invalid_name_duplicate, and the dialog stays
        // open.
        assertTrue(enter("d.txt").isShowing());
        assertToast(R.string.invalid_name_duplicate);
        ShadowDialog.getLatestDialog().dismiss();

        action(R.id.copy);
        // Pasting into the same folder the file came from is refused.
        action(R.id.paste);
        assertToast(R.string.src_and_dest_are_same);
        tap("notes");
        action(R.id.paste);
        // notes already has an a.md, so the paste is refused and the old content is kept.
        assertToast(R.string.local_error_same_file);
        assertEquals("old", read("notes/a.md"));

        activity.onBackPressed();
        settle();
        check("notes");
        // notes is not empty, so deleting it is refused right away with a toast, and both rows
        // stay.
        action(R.id.delete);
        assertToast(R.string.delete_folder_error);
        assertEquals(asList("a.md", "notes"), titles());
    }

    /**
     * Compares against the resolved string, so the check holds for whichever locale the resources
     * resolve to.
     */
    static void assertToast(int text) {
        assertEquals(RuntimeEnvironment.getApplication().getString(text), ShadowToast.getTextOfLatestToast());
    }
}
