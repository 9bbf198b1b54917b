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

        public final int compare( final Object obj, final Object obj1 )
        {
            // Sorts by ascending rank, so a PriorityQueue using this comparator hands out the
            // lowest rank first.
            return (( RankedFile) obj ).rank - (( RankedFile) obj1).rank;
        }

        public final boolean equals( final Object obj )
        {
            return this == obj;
        }
    }
