/*
 * Checks how FileSearcher.collectMatches ranks the files under a folder tree and which ones it
 * puts in the queue for a minimum rank. The results fit a rank of one plus the number of keywords
 * found in the file name. That gives a b c.md 4, b a.md 3, a.md in deep/er 2 and other.md 1.
 */
package com.ixlatra.markdownx.module.search;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.Arrays;
import java.util.PriorityQueue;
import java.util.TreeMap;

public class FileSearcherTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** File name to rank for the files at or above minRank. */
    private TreeMap<String, Integer> ranks(int minRank, String... keywords) {
        PriorityQueue queue = new PriorityQueue(8, new PriorityComparator((byte) 0));
        new FileSearcher().collectMatches(Arrays.asList(keywords), folder.getRoot(), minRank, queue);
        TreeMap<String, Integer> ranks = new TreeMap<>();
        // Iterating a PriorityQueue gives no set order, so the names go into a TreeMap.
        for (Object o : queue) {
            ranks.put(((RankedFile) o).getName(), ((RankedFile) o).rank);
        }
        return ranks;
    }

    @Test
    public void ranksByTheNumberOfWordsInTheNameAcrossSubfolders() throws Exception {
        folder.newFile("a b c.md");
        folder.newFile("b a.md");
        folder.newFolder("deep", "er");
        folder.newFile("deep/er/a.md");
        folder.newFile("other.md");
        assertEquals("{a b c.md=4, a.md=2, b a.md=3}", ranks(2, "a", "b", "c").toString());
        assertEquals("{a b c.md=4, b a.md=3}", ranks(3, "a", "b", "c").toString());
        // the queue hands out the best match first
        PriorityQueue queue = new PriorityQueue(8, new PriorityComparator((byte) 0));
        new FileSearcher().collectMatches(Arrays.asList("a", "b", "c"), folder.getRoot(), 2, queue);
        assertEquals(4, ((RankedFile) queue.poll()).rank);
        assertEquals(3, ((RankedFile) queue.poll()).rank);
        // case-sensitive; with minRank 1 every file comes back
        assertEquals("{a b c.md=1, a.md=1, b a.md=1, other.md=1}", ranks(1, "A").toString());
    }
}
