package com.ixlatra.markdownx.module.dropbox;

import android.os.Bundle;
import android.os.Message;

final class DownloadProgressListener extends com.dropbox.client2.ProgressListener
{

    DownloadProgressListener(DownloadTask downloadtask)
    {
        super();
        task = downloadtask;
    }

    /**
     * Each callback posts its own what 7 message, with downloaded_size and total_size in the data
     * bundle.
     */
    public final void onProgress(long l, long l1)
    {
        StringBuilder stringbuilder = (new StringBuilder("bytes: ")).append(l).append(" total:").append(l1);
        Message message = DownloadTask.handler.obtainMessage(7);
        Bundle bundle = new Bundle();
        bundle.putLong("downloaded_size", l);
        bundle.putLong("total_size", l1);
        message.setData(bundle);
        message.sendToTarget();
    }

    final DownloadTask task;
}
