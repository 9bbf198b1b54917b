/*
 * Click handler for a row's icon: it flips the ListView's checked state at the position captured
 * when FileListAdapter bound the row.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.view.View;

final class ItemCheckListener
    implements android.view.View.OnClickListener
{

    ItemCheckListener(FileListAdapter fileListAdapter, int position)
    {
        adapter = fileListAdapter;
        this.position = position;
    }

    public final void onClick(View view)
    {
        adapter.listView.setItemChecked(position, !adapter.listView.isItemChecked(position));
    }

    final int position;
    final FileListAdapter adapter;

}
