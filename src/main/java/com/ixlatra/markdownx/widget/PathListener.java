package com.ixlatra.markdownx.widget;

/**
 * The interface is to handle path changes
 */
public interface PathListener {
    /**
     * Event triggered when the breadcrumb path changes
     */
    void onPathChanged(String path);
}
