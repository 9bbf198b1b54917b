/*
 * Serves the fragments of a caller-supplied list as pager pages. The page count is the list size,
 * and each position returns its list element cast to Fragment, so the list must hold only Fragment
 * instances.
 */
package com.ixlatra.markdownx.module.editor;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

final class EditorPagerAdapter extends FragmentPagerAdapter {
    final EditorActivity activity;
    private List pages;

    public EditorPagerAdapter(EditorActivity activity, FragmentManager fm, List pages) {
        super(fm);
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) pages.get(position);
    }

    @Override
    public final int getCount() {
        return pages.size();
    }
}
