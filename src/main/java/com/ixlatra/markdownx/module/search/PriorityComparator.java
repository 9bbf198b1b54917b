package com.ixlatra.markdownx.module.search;

import java.util.Comparator;

    public final class PriorityComparator implements Comparator
    {
        private PriorityComparator()
        {
        }

        public PriorityComparator( final byte b )
        {
            this();
        }

        public final int compare( final Object first, final Object second )
        {
            // Sorts by descending rank, so a PriorityQueue using this comparator hands out the
            // best match first.
            return (( RankedFile) second ).rank - (( RankedFile) first).rank;
        }

        public final boolean equals( final Object obj )
        {
            return this == obj;
        }
    }
