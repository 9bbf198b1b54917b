package com.ixlatra.markdownx.module.editor;

import java.io.File;

/**
 * Callback for a saved file or a selected item, each tagged with an int task.
 */
public interface ResultCallback {
    void onFileSaved(File file, int task);

    void onItemSelected(int task);
}
