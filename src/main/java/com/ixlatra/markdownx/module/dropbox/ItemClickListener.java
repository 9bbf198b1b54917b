/*
 * Opens a tapped row. A folder pushes its name onto the breadcrumb, which then calls
 * onPathChanged. A file shows a non-cancelable progress dialog and submits a DownloadTask with the
 * entry, the local Dropbox directory and the shared handler.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.view.View;
import android.widget.AdapterView;

import com.dropbox.client2.DropboxAPI.Entry;
import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;

final class ItemClickListener implements AdapterView.OnItemClickListener {

    final DropboxBrowserFragment fragment;

    ItemClickListener(DropboxBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes fragment.entries directly, so that list must match the
        // adapter's order.
        Entry entry = fragment.entries.get(position);
        if (entry.isDir) {
            fragment.browserFragment.pushSegment(entry.fileName());
        } else {
            // Kept in fragment.progressDialog rather than a local so it stays reachable after this
            // method returns.
            fragment.progressDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(fragment.activity).title(R.string.loading).customView(R.layout.dialog_progress, false).positiveColorAccent().negativeColorAccent().notCancelable().build();
            fragment.progressDialog.show();
            DownloadTask downloadTask = new DownloadTask(fragment.entries.get(position), fragment.rootPath, DropboxBrowserFragment.handler);
            App.getExecutor().submit(downloadTask);
        }
    }
}
