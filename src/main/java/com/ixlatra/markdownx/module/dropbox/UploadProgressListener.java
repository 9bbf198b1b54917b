package com.ixlatra.markdownx.module.dropbox;

import android.app.Notification;

import com.ixlatra.markdownx.R;

import java.io.File;

final class UploadProgressListener extends com.dropbox.client2.i
{

    UploadProgressListener(UploadService uploadservice, File file)
    {
        super();
        service = uploadservice;
        this.file = file;
    }

    public final void a(long l, long l1)
    {
        // Progress is scaled to 0..1000; for example, 3 of 12 units give 250. Long arithmetic
        // keeps large sizes from overflowing, and an l1 of 0 would throw ArithmeticException.
        service.notification = (new Notification.Builder(service.context)
                .setSmallIcon(R.drawable.ic_nlp_upload)
                .setContentTitle(service.context.getString(R.string.uploading))
                .setContentText(file.getName())
                .setProgress(1000, (int)(l * 1000L / l1), false)
                .build());
        service.notificationManager.notify(0, service.notification);
    }

    final File file;
    final UploadService service;
}
