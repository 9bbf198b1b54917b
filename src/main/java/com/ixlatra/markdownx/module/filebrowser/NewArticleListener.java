/*
 * Floating-button handler that opens EditorActivity with the current directory and launch type 4.
 * It starts from the fragment, so the result reaches FileListFragment.onActivityResult.
 */
package com.ixlatra.markdownx.module.filebrowser;

import android.content.Intent;
import android.view.View;

import com.ixlatra.markdownx.module.editor.EditorActivity;

final class NewArticleListener implements View.OnClickListener {
    final FileListFragment fragment;

    NewArticleListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(fragment.activity, EditorActivity.class);
        intent.putExtra("extra_directory", fragment.getCurrentPath());
        intent.putExtra("extra_launch_type", 4);
        fragment.startActivityForResult(intent, 0);
    }
}
