/*
 * Forwards each Dropbox download progress callback to the static DownloadTask.handler as message
 * 7, with the bytes so far under downloaded_size and the total under total_size in its Bundle.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.os.Bundle;
import android.os.Message;

final class DownloadProgressListener extends com.dropbox.client2.ProgressListener
{

    DownloadProgressListener(DownloadTask task)
    {
        super();
        this.task = task;
    }

    public final void onProgress(long bytes, long total)
    {
        StringBuilder logLine = (new StringBuilder("bytes: ")).append(bytes).append(" total:").append(total);
        Message message = DownloadTask.handler.obtainMessage(7);
        Bundle bundle = new Bundle();
        bundle.putLong("downloaded_size", bytes);
        bundle.putLong("total_size", total);
        message.setData(bundle);
        message.sendToTarget();
    }

    final DownloadTask task;
}
