package com.ixlatra.markdownx.module.dropbox;

import android.support.v7.app.av;

import com.ixlatra.markdownx.R;

import java.io.File;

final class UploadProgressListener extends com.dropbox.client2.ProgressListener
{

    UploadProgressListener(UploadService uploadservice, File file)
    {
        super();
        service = uploadservice;
        this.file = file;
    }

    public final void onProgress(long l, long l1)
    {
        // Progress is scaled to 0..1000; for example, 3 of 12 units give 250. Long arithmetic
        // keeps large sizes from overflowing, and an l1 of 0 would throw ArithmeticException.
        service.notification = (new av(service.context)
                .a(R.drawable.ic_nlp_upload)
                .a(service.context.getString(R.string.uploading))
                .b(file.getName())
                .a(1000, (int)(l * 1000L / l1))
                .b());
        service.notificationManager.notify(0, service.notification);
    }

    final File file;
    final UploadService service;
}
