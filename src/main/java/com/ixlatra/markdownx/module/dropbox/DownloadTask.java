package com.ixlatra.markdownx.module.dropbox;

import android.os.Handler;
import android.os.Message;

import com.ixlatra.markdownx.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class DownloadTask
    implements Runnable
{

    public DownloadTask(com.dropbox.client2.DropboxAPI.Entry entry, String s, Handler handler1)
    {
        this.entry = entry;
        handler = handler1;
        localDir = s;
    }

    public final void run()
    {
        com.dropbox.client2.DropboxAPI dropboxapi = DropboxManager.getInstance().api;
        String s = localDir;
        String s1 = entry.path;
        // The local path is localDir followed directly by entry.path; no separator is inserted
        // between them.
        s = (new StringBuilder()).append(s).append(s1).toString();
        try
        {
            File file = new File(s);
            if (!file.exists())
            {
                File file1 = file.getParentFile();
                // mkdirs returns false when the directory already exists, so isDirectory separates
                // that case from a real failure.
                if(!file1.mkdirs() && !file1.isDirectory())
                    throw new IOException();
                if (!file.createNewFile())
                    throw new IOException();
            }
            // An existing file is truncated and overwritten.
            FileOutputStream fileoutputstream = new FileOutputStream(file);
            dropboxapi.getFile(entry.path, fileoutputstream, new DownloadProgressListener(this));
            // Success sends what 6 with the local path. Progress uses what 7, and any failure
            // sends what 8 with download_failed.
            Message message = handler.obtainMessage(6);
            message.obj = s;
            message.sendToTarget();
        } catch (IOException ioexception)
        {
            ioexception.printStackTrace();
            Message message1 = handler.obtainMessage(8);
            message1.arg1 = R.string.download_failed;
            message1.sendToTarget();
        } catch (com.dropbox.client2.exception.DropboxException dropboxserverexception)
        {
            dropboxserverexception.printStackTrace();
            Message message2 = handler.obtainMessage(8);
            message2.arg1 = R.string.download_failed;
            message2.sendToTarget();
        }
    }

    /**
     * Static and package-visible so DownloadProgressListener can post through it. The handler of
     * the most recently constructed task wins.
     */
    static Handler  handler;
    private String          localDir;
    private com.dropbox.client2.DropboxAPI.Entry  entry;
}
