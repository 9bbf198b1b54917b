package com.ixlatra.markdownx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
    public void namesAndTitles() {
        assertTrue(FileUtils.isValidFileName("Shopping list.md"));
        assertFalse(FileUtils.isValidFileName(""));
        assertFalse(FileUtils.isValidFileName("  "));
        assertFalse(FileUtils.isValidFileName("a/b"));
        assertFalse(FileUtils.isValidFileName("what?"));
        assertFalse(FileUtils.isValidFileName(".."));
        assertTrue(FileUtils.isMarkdownFile("x.md"));
        assertFalse(FileUtils.isMarkdownFile("x.txt"));
        assertEquals("Shopping.md", FileUtils.toMarkdownFileName("Shopping"));
        assertEquals("Shopping", FileUtils.fileNameToTitle("Shopping.md"));
    }

    @Test
    public void savingUnderANewTitleReplacesTheOldFileButNotAnother() throws IOException {
        File untitled = new File(notes, "Untitled.md");
        File a = FileUtils.writeTextToNamedFile("A.md", "one", untitled, false);
        assertEquals("one", FileUtils.readFileText(new File(notes, "A.md")));

        File b = FileUtils.writeTextToNamedFile("B.md", "two", a, false);
        assertFalse(a.exists());
        assertEquals("two", FileUtils.readFileText(b));

        FileUtils.writeTextToDirectory("C.md", notes, "three");
        try {
            FileUtils.writeTextToNamedFile("C.md", "four", b, false);
            fail();
        } catch (ErrorCodeException e) {
            assertEquals(R.string.files_errors_file_exists, e.getCode());
        }
        assertEquals("three", FileUtils.readFileText(new File(notes, "C.md")));
        assertTrue(b.exists());
        // forced (a remote note) it overwrites
        FileUtils.writeTextToNamedFile("C.md", "four", b, true);
        assertEquals("four", FileUtils.readFileText(new File(notes, "C.md")));
    }

    @Test
    public void copyAndMoveRefuseATakenNameAndAFolderIntoItself() throws IOException {
        File dir = new File(notes, "dir");
        dir.mkdir();
        File note = FileUtils.writeTextToDirectory("n.md", notes, "x");
        FileUtils.copyRecursively(note, dir, false);
        assertEquals("x", FileUtils.readFileText(new File(dir, "n.md")));
        try {
            FileUtils.moveFile(note, dir);
            fail();
        } catch (ErrorCodeException e) {
            assertEquals(R.string.files_errors_file_exists, e.getCode());
        }
        try {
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
