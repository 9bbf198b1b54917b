/*
 * Exercises the browser's note operations: new folder, rename, copy, move, delete and search.
 * setUp writes alpha.md, beta.md and an empty folder sub into the notes directory, starts the
 * chooser and waits for those three rows. Each test then drives the toolbar menu, the action mode
 * opened by checking a row, and the name dialog. It checks toasts, the adapter and the disk.
 */
package com.ixlatra.markdownx.module.filebrowser;

import static com.ixlatra.markdownx.module.filebrowser.BrowseNotesTest.position;
import static com.ixlatra.markdownx.module.filebrowser.BrowseNotesTest.start;
import static com.ixlatra.markdownx.module.filebrowser.BrowseNotesTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.ActionMode;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toolbar;

import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.activity.ChooserActivity;
import com.ixlatra.markdownx.util.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NoteOperationsTest {

    private File notes;
    private File sub;
    private ChooserActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        notes = new File(FileUtils.getNotesDirectory(RuntimeEnvironment.getApplication()));
        FileUtils.writeTextToDirectory("alpha.md", notes, "a");
        FileUtils.writeTextToDirectory("beta.md", notes, "b");
        sub = new File(notes, "sub");
        sub.mkdir();
        activity = start();
        list = (ListView) activity.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 3);
    }

    /**
     * File names of the current listing, sorted so comparisons don't depend on the adapter's
     * order.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((File) list.getAdapter().getItem(i)).getName());
        }
        names.sort(null);
        return names;
    }

    private void menu(int id) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.tool_bar);
        // performIdentifierAction gives false when no item carries the id, so the assertion
        // catches a menu without it.
        assertTrue(toolbar.getMenu().performIdentifierAction(id, 0));
    }

    /** Taps a row's icon, which checks it and starts the contextual mode. */
    private void check(String name) {
        int position = position(list, name);
        // The row view is built by the adapter, not taken from the screen, and only its icon click
        // is used.
        list.getAdapter().getView(position, null, list).findViewById(R.id.iv_icon).performClick();
    }

    /** Taps an item of the action mode shown in place of the toolbar. */
    private void action(int id) {
        // The mode is read from the decor view's private mPrimaryActionMode field, where the
        // platform keeps a mode started for the window.
        ActionMode mode = ReflectionHelpers.getField(activity.getWindow().getDecorView(), "mPrimaryActionMode");
        assertTrue(mode.getMenu().performIdentifierAction(id, 0));
    }

    private void openFolder(String name, int count) throws InterruptedException {
        int position = position(list, name);
        list.performItemClick(null, position, position);
        // The wait also needs the folder's own name to be gone, so a parent listing that happens
        // to have the same count can't pass. For example, openFolder("sub", 0) waits for an empty
        // list that lacks sub.
        waitFor(() -> list.getAdapter().getCount() == count && !names().contains(name));
    }

    /** Types into the dialog's name field and presses OK. */
    private AlertDialog enter(String name) {
        // Each call takes the latest dialog, so after a refused name the next call types into the
        // same dialog, which stays open.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    private void assertToast(int stringId) {
        assertEquals(activity.getString(stringId), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void createsAFolderRefusingAnEmptyOrTakenName() throws Exception {
        menu(R.id.menu_new_folder);
        AlertDialog dialog = enter("");
        // An empty name is refused with the invalid-name toast and the taken name sub with the
        // name-exists toast; drafts closes the dialog and adds a fourth row.
        assertToast(R.string.msg_filename_invalid);
        enter("sub");
        assertToast(R.string.msg_filename_exist);
        assertTrue(dialog.isShowing());
        enter("drafts");
        assertFalse(dialog.isShowing());
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertTrue(new File(notes, "drafts").isDirectory());
    }

    /** A note keeps .md, a folder may take a name without it; an invalid or taken name is refused. */
    @Test
    public void renamesANoteAndAFolderCheckingTheName() throws Exception {
        check("alpha.md");
        action(R.id.action_rename);
        // Renaming a note to a name without .md is refused and leaves the dialog open.
        AlertDialog dialog = enter("x.txt");
        assertToast(R.string.msg_invalid_file_extension);
        assertTrue(dialog.isShowing());
        enter("omega.md");
        waitFor(() -> names().contains("omega.md"));
        assertEquals("[beta.md, omega.md, sub]", names().toString());

        check("sub");
        action(R.id.action_rename);
        // A slash makes a folder name invalid, and a note's name counts as taken for a folder too;
        // archive is accepted with no extension.
        enter("a/b");
        assertToast(R.string.msg_filename_invalid);
        enter("beta.md");
        assertToast(R.string.msg_filename_exist);
        enter("archive");
        waitFor(() -> names().contains("archive"));
        // Checked on disk, not only in the adapter.
        assertEquals("[archive, beta.md, omega.md]", sorted(notes.list()));
    }

    @Test
    public void copiesAndMovesIntoASubfolderButNotIntoTheSameFolder() throws Exception {
        check("alpha.md");
        action(R.id.action_copy);
        // Pasting into the folder the copy came from is refused. The action mode outlives opening
        // sub, and pasting there adds alpha.md.
        action(R.id.copy_paste);
        assertToast(R.string.copy_files_to_same_folder);
        openFolder("sub", 0);
        action(R.id.copy_paste);
        waitFor(() -> names().contains("alpha.md"));

        activity.onBackPressed();
        waitFor(() -> list.getAdapter().getCount() == 3);
        check("beta.md");
        action(R.id.action_move);
        action(R.id.menu_action_move_confirm);
        // Moving within the same folder is refused. In sub, which already holds the copied
        // alpha.md, the move brings the count to two and leaves only alpha.md and sub at the root.
        assertToast(R.string.msg_move_same_directory);
        openFolder("sub", 1);
        action(R.id.menu_action_move_confirm);
        waitFor(() -> names().size() == 2);
        assertEquals("[alpha.md, beta.md]", sorted(sub.list()));
        assertEquals("[alpha.md, sub]", sorted(notes.list()));
    }

    @Test
    public void deletesANoteAfterTheConfirm() throws Exception {
        check("beta.md");
        action(R.id.action_delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The delete happens only through the confirm dialog's positive button.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !new File(notes, "beta.md").exists() && list.getAdapter().getCount() == 2);
        assertEquals("[alpha.md, sub]", names().toString());
    }

    @Test
    public void searchListsTheNotesMatchingTheWords() throws Exception {
        // Both notes are written after the listing has loaded, and shopping list.md sits in sub,
        // so the search reaches into subfolders.
        FileUtils.writeTextToDirectory("shopping list.md", sub, "s");
        FileUtils.writeTextToDirectory("list of books.md", notes, "l");
        menu(R.id.menu_search);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.tool_bar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView();
        searchView.setQuery("shopping list", true);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // list of books.md matches only the word list and still appears.
        assertEquals("[list of books.md, shopping list.md]", names().toString());
        // the best match comes first
        assertEquals("shopping list.md", ((File) list.getAdapter().getItem(0)).getName());

        toolbar.getMenu().findItem(R.id.menu_search).collapseActionView();
        // Closing the search brings back the root listing, now four entries including list of
        // books.md.
        waitFor(() -> list.getAdapter().getCount() == 4);
    }

    private static String sorted(String[] names) {
        // Sorts the given array in place.
        java.util.Arrays.sort(names);
        return java.util.Arrays.toString(names);
    }
}
