package com.ixlatra.markdownx.module.editor;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Page order follows the list passed in. The position must be within the list, or get throws.
 */
final class EditorPagerAdapter extends android.support.v4.app.ae {
    final EditorActivity activity;
    private List pages;

    public EditorPagerAdapter(EditorActivity activity, android.support.v4.app.u fm, List pages) {
        super(fm);
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public final Fragment a(int position) {
        // Returns the fragment stored at this position in pages.
        return (Fragment) pages.get(position);
    }

    @Override
    public final int b() {
        // The page count is the list size.
        return pages.size();
    }
}
