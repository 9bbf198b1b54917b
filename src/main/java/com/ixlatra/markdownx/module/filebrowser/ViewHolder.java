/*
 * Caches the child views of one file row so FileListAdapter can rebind a recycled row without
 * looking them up again. FileListAdapter fills the fields after construction.
 */
package com.ixlatra.markdownx.module.filebrowser;

import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

final class ViewHolder {
    final FileListAdapter adapter;

    private ViewHolder(FileListAdapter adapter) {
      this.adapter = adapter;
    }

    /**
     * The byte parameter is ignored; it only tells this constructor apart from the private one.
     */
    ViewHolder(FileListAdapter adapter, byte unused) {
      this(adapter);
    }

    View background;
    TextView name;
    TextView info;
    TextView date;
    CircleImageView icon;
    View divider;
  }
