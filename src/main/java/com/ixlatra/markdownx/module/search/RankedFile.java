/*
 * A File for the same absolute path plus a search rank; PriorityComparator puts higher ranks
 * first.
 */
package com.ixlatra.markdownx.module.search;

import java.io.File;

public final class RankedFile extends File {

    public RankedFile(final int rank, final File file) {
        super(file.getAbsolutePath());
        this.rank = rank;
    }

    int rank;
}
