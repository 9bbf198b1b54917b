/*
 * Checks FileUtils copy, move and delete in the app's notes directory, in an order where each step
 * relies on the one before. The copy leaves n.md in dir, so moving n.md there fails as taken.
 * Copying notes into its own child fails. Then dir is deleted and the note is moved up to the
 * parent of notes.
 */
package com.ixlatra.markdownx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.errors.ErrorCodeException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    private final File notes = new File(FileUtils.getNotesDirectory(RuntimeEnvironment.getApplication()));

    @Test
    public void copyAndMoveRefuseATakenNameAndAFolderIntoItself() throws IOException {
        File dir = new File(notes, "dir");
        dir.mkdir();
        File note = FileUtils.writeTextToDirectory("n.md", notes, "x");
        FileUtils.copyRecursively(note, dir, false);
        assertEquals("x", FileUtils.readFileText(new File(dir, "n.md")));
        try {
            // Fails with the file-exists code because the copy already put n.md in dir.
            FileUtils.moveFile(note, dir);
            fail();
        } catch (ErrorCodeException e) {
            assertEquals(R.string.files_errors_file_exists, e.getCode());
        }
        try {
            // dir lies inside notes, so this copy is refused with the into-itself code.
            FileUtils.copyRecursively(notes, dir, false);
            fail();
        } catch (ErrorCodeException e) {
            assertEquals(R.string.files_errors_into_itself, e.getCode());
        }
        FileUtils.deleteRecursively(dir);
        assertFalse(dir.exists());
        FileUtils.moveFile(note, notes.getParentFile());
        assertFalse(note.exists());
        assertEquals("x", FileUtils.readFileText(new File(notes.getParentFile(), "n.md")));
    }
}
