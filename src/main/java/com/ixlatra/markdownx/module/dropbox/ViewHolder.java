/*
 * Caches one file_item row's child views, so FileListAdapter finds them once per inflated row and
 * reuses them through the view's tag.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

final class ViewHolder
{

    ViewHolder(FileListAdapter fileListAdapter)
    {
        adapter = fileListAdapter;
    }

    android.view.View container;
    final FileListAdapter adapter;
    CircleImageView iconView;
    TextView titleText;
    View divider;
    TextView subtitleText;
    TextView dateText;
}
