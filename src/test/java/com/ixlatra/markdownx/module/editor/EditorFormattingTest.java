/*
 * Checks the editor's Markdown formatting controls on a new note opened with
 * EditorSaveTest.openNew in a temporary folder. Each case sets the text and selection, taps a bar
 * button by its child position or a toolbar item, then compares the whole text, so every inserted
 * space and newline counts. Dialogs are reached through ShadowDialog.getLatestDialog, so each one
 * must be the latest shown when it is read. Calling start reopens a fresh editor, while a plain
 * setText only resets the text of the current one.
 */
package com.ixlatra.markdownx.module.editor;

import static com.ixlatra.markdownx.module.editor.EditorSaveTest.menu;
import static com.ixlatra.markdownx.module.editor.EditorSaveTest.openNew;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import android.widget.ListView;

import com.ixlatra.markdownx.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The format bar, the insert sheet, the link and table dialogs, undo and redo. */
@RunWith(RobolectricTestRunner.class)
public class EditorFormattingTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // positions of the bar's buttons, in the order EditorActivity.initButtons adds them
    static final int BULLET = 0, ORDERED = 1, LINK = 2, BOLD = 5, H1 = 6, H2 = 7, STRIKE = 12, TABLE = 13;

    EditorActivity activity;
    EditText content;

    /**
     * Each call opens a new editor and points content at that editor's field. selectionStart may
     * be larger than selectionEnd.
     */
    void start(String text, int selectionStart, int selectionEnd) throws Exception {
        activity = openNew(tmp.getRoot());
        content = activity.editorFragment.contentEditText;
        content.setText(text);
        content.setSelection(selectionStart, selectionEnd);
    }

    void start(String text) throws Exception {
        // Places the cursor at the end with nothing selected; for example, "text" gives start and
        // end 4.
        start(text, text.length(), text.length());
    }

    void tap(int button) {
        // Clicks the container's child at that index, not a view looked up by id.
        activity.buttonContainer.getChildAt(button).performClick();
    }

    String text() {
        return content.getText().toString();
    }

    /** The table dialog's rows and columns fields, then insert. */
    static void fillTable(String rows, String columns) {
        // The table dialog holds its rows and columns in TextInputLayouts with the ids etTitle and
        // etContent, in that order.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextInputLayout) dialog.findViewById(R.id.etTitle)).getEditText().setText(rows);
        ((TextInputLayout) dialog.findViewById(R.id.etContent)).getEditText().setText(columns);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void formatsTheNoteFromTheBarTheSheetAndTheDialogs() throws Exception {
        start("milk", 0, 4);
        tap(BOLD);
        // The markers wrap the selection, with one space added before and after.
        assertEquals(" **milk** ", text());

        // A backwards selection must give the same result as a forward one.
        start("milk", 4, 0); // selected backwards
        tap(STRIKE);
        assertEquals(" ~~milk~~ ", text());

        content.setText("");
        tap(H2);
        // On an empty note a heading button inserts only its marker and a space.
        assertEquals("## ", text());

        content.setText("- a");
        content.setSelection(3);
        tap(BULLET);
        // With the cursor at the end of a bullet item, the list continues on a new line.
        assertEquals("- a\n- ", text());

        content.setText("");
        tap(LINK);
        AlertDialog link = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) link.findViewById(R.id.edit_link_title)).setText("x");
        ((EditText) link.findViewById(R.id.edit_link_url)).setText("http://y");
        link.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's title and URL become title in brackets, URL in parentheses, then a newline.
        assertEquals("[x](http://y)\n", text());

        content.setText("");
        tap(TABLE);
        fillTable("2", "3");
        // Two rows and three columns give a header row, an alignment row of centred dashes, and
        // two empty rows, each cell padded to the same width.
        assertEquals("| Header | Header | Header |\n"
                + "|:----------:|:----------:|:----------:|\n"
                + "|            |            |            |\n"
                + "|            |            |            |\n", text());

        content.setText("");
        tap(TABLE);
        fillTable("2a", "3");
        // A rows value that is not a number inserts nothing and leaves the dialog showing.
        assertEquals("", text());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        content.setText("one");
        // Appending through the Editable is a second edit. The edit item takes the text back to
        // "one", and the preview item brings " two" back.
        content.getText().append(" two");
        menu(activity, R.id.editor_toolbar_edit);
        assertEquals("one", text());
        menu(activity, R.id.editor_toolbar_preview);
        assertEquals("one two", text());

        menu(activity, R.id.editor_toolbar_insert_link);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView items = (ListView) sheet.findViewById(android.R.id.list);
        // Position 3 in the insert sheet's list replaces the sheet with a new dialog titled for
        // table insertion.
        items.performItemClick(null, 3, 3);
        assertTrue(ShadowDialog.getLatestDialog() != sheet);
        assertEquals(activity.getString(R.string.title_dialog_insert_table),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
    }

    @Test
    public void bulletListRules() throws Exception {
        start("- a\n");
        tap(BULLET);
        assertEquals("blank line after an item takes its marker", "- a\n- ", text());
        start("  * a\n  * b");
        tap(BULLET);
        assertEquals("an item keeps its indent and marker", "  * a\n  * b\n  * ", text());
        start("text");
        tap(BULLET);
        assertEquals("plain text starts a list after a blank line", "text\n\n- ", text());
        start("x\ntext\n");
        tap(BULLET);
        assertEquals("a blank line after text starts a list", "x\ntext\n\n- ", text());
    }

    @Test
    public void orderedListRules() throws Exception {
        start("");
        tap(ORDERED);
        assertEquals("1. ", text());
        start("  2. b");
        tap(ORDERED);
        assertEquals("the next item is numbered on", "  2. b\n  3. ", text());
        // An item followed by a blank line still continues its numbering, here with 2.
        start("1. a\n");
        tap(ORDERED);
        assertEquals("1. a\n2. ", text());
        start("text");
        tap(ORDERED);
        assertEquals("text\n\n1. ", text());
    }

    @Test
    public void headingRules() throws Exception {
        start("Intro", 0, 5);
        tap(H2);
        assertEquals("the selection becomes the heading", "## Intro", text());
        start("text");
        tap(H1);
        assertEquals("a heading after text goes on a new line", "text\n# ", text());
        // Blanks on the cursor's line are replaced by the marker. The cursor lands after it at 4:
        // two characters for "a\n" plus two for "# ".
        start("a\n   ");
        tap(H1);
        assertEquals("blanks before the cursor are replaced", "a\n# ", text());
        assertEquals(4, content.getSelectionStart());
    }
}
