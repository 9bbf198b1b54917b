package com.ixlatra.markdownx.module.dropbox;

import android.app.Notification;

import com.ixlatra.markdownx.R;

import java.io.File;

final class UploadProgressListener extends com.dropbox.client2.ProgressListener
{

    UploadProgressListener(UploadService service, File file)
    {
        super();
        this.service = service;
        this.file = file;
    }

    public final void onProgress(long bytes, long total)
    {
        // Progress is scaled to 0..1000; for example, 3 of 12 units give 250. Long arithmetic
        // keeps large sizes from overflowing, and a total of 0 would throw ArithmeticException.
        service.notification = (new Notification.Builder(service.context)
                .setSmallIcon(R.drawable.ic_nlp_upload)
                .setContentTitle(service.context.getString(R.string.uploading))
                .setContentText(file.getName())
                .setProgress(1000, (int)(bytes * 1000L / total), false)
                .build());
        service.notificationManager.notify(0, service.notification);
    }

    final File file;
    final UploadService service;
}
