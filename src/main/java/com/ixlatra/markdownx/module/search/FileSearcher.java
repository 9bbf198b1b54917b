package com.ixlatra.markdownx.module.search;

import java.io.File;
import java.util.List;
import java.util.PriorityQueue;

public final class FileSearcher extends SearchBase {
    /**
     *
     * Recursively walks the given file tree and ranks every file by how many
     * of the keywords its name contains.
     *
     * @param keywords
     *            the keywords to look for in file names.
     * @param currRoot
     *            the file or directory to search.
     * @param minRank
     *            the lowest rank (1 to 4) a file needs to be added to pq.
     *            Rank 1 means no keyword matched, rank 4 means three or more
     *            keywords matched.
     * @param pq
     *            receives a RankedFile for every file whose rank is at least
     *            minRank.
     */
    public final void collectMatches(final List keywords, final File currRoot, final int minRank, final PriorityQueue pq) {
        // A null or vanished root adds nothing, so a missing path is not an error.
        if (currRoot == null || !currRoot.exists()) {
            return;
        }
        if (currRoot.isDirectory()) {
            File[] children = currRoot.listFiles();
            // listFiles returns null when the directory cannot be read; that subtree is skipped
            // silently.
            if (children == null) {
                return;
            }
            for (File file : children) {
                collectMatches(keywords, file, minRank, pq);
            }
        } else {
            int matchNumber = 0;
            String fileName = currRoot.getName();
            // Each keyword counts at most once however often it occurs, and String.contains is
            // case-sensitive.
            for (String word : (List<String>) keywords) {
                matchNumber += (fileName.contains(word)) ? 1 : 0;
            }
            int rank = -1;
            // Example: two matching keywords give rank 3, which is added with minRank 3 but not
            // with 4. A minRank of 1 adds every file.
            if (matchNumber >= 3) {
                rank = 4;
            } else if (matchNumber >= 2) {
                rank = 3;
            } else if (matchNumber > 0) {
                rank = 2;
            } else {
                rank = 1;
            }
            if (rank >= minRank) {
                pq.add(new RankedFile(rank, currRoot));
            }
        }
    }

}
