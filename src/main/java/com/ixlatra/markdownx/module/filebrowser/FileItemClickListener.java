/*
 * Reacts to a tap on a list row. A directory's name is pushed onto the breadcrumb, while a file is
 * opened in EditorActivity by its absolute path with launch type 2.
 */
package com.ixlatra.markdownx.module.filebrowser;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.module.editor.EditorActivity;

import java.io.File;

final class FileItemClickListener implements AdapterView.OnItemClickListener {
    final FileListFragment fragment;

    FileItemClickListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes fragment.files, the same list the adapter displays.
        File file = (File) fragment.files.get(position);
        if (file.isDirectory()) {
            fragment.breadcrumbFragment.pushSegment(file.getName());
        } else {
            Intent intent = new Intent(fragment.activity, EditorActivity.class);
            intent.putExtra("extra_file_path", file.getAbsolutePath());
            intent.putExtra("extra_launch_type", 2);
            // Scene transitions need Lollipop; there the tapped row is shared with the editor
            // under the transition_editor name, and older devices get a plain launch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ActivityOptions options =
                        ActivityOptions.makeSceneTransitionAnimation(fragment.activity,
                                view, fragment.getResources().getString(R.string.transition_editor));
                // Started from the activity with request code 0.
                fragment.activity.startActivityForResult(intent, 0, options.toBundle());
            } else {
                fragment.activity.startActivityForResult(intent, 0);
            }
        }
    }
}
