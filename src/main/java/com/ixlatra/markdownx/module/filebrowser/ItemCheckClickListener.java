/*
 * Toggles the checked state of one list position when that row's icon is tapped, through the
 * adapter's ListView. The position is fixed when the listener is built, so the adapter creates a
 * new one on every bind.
 */
package com.ixlatra.markdownx.module.filebrowser;

import android.view.View;

final class ItemCheckClickListener implements View.OnClickListener {
    final FileListAdapter adapter;
    final int position;

    ItemCheckClickListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.listView.setItemChecked(position, !adapter.listView.isItemChecked(position));
    }
}
