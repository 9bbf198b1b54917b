/*
 * Four int selection-mode constants, numbered 1 to 4, in a final holder class.
 */
package com.ixlatra.markdownx.data;

public final class SelectionMode {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int PAGER = 3;
    public static final int SPLIT = 4;
    protected SelectionMode() {}
}
