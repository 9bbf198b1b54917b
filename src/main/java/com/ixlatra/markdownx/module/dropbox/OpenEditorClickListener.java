/*
 * Floating-button handler that opens EditorActivity for the folder being shown. It passes a local
 * directory built from rootPath and currentPath, plus the remote path.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.content.Intent;
import android.view.View;

import com.ixlatra.markdownx.module.editor.EditorActivity;

import java.io.File;

final class OpenEditorClickListener implements View.OnClickListener {

    final DropboxBrowserFragment fragment;

    OpenEditorClickListener(DropboxBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        String tag = DropboxBrowserFragment.TAG;
        Intent intent = new Intent(fragment.activity, EditorActivity.class);
        String directory = fragment.rootPath + File.separator + fragment.currentPath;
        intent.putExtra("extra_directory", directory);
        intent.putExtra("extra_launch_type", 5);
        intent.putExtra("extra_remote_directory", fragment.getCurrentPath());
        // Request code 0; the fragment's onActivityResult sends message 2 when the result is
        // RESULT_OK.
        fragment.startActivityForResult(intent, 0);
    }
}
