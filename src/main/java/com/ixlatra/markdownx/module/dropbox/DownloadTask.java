/*
 * Downloads one Dropbox entry into a local file under localDir, creating parent folders and the
 * file when they are missing. api.getFile writes into the file while DownloadProgressListener
 * posts message 7 updates. The task then posts message 6 with the local path in obj, or message 8
 * with download_failed in arg1 on an I/O or Dropbox error.
 */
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

    public DownloadTask(com.dropbox.client2.DropboxAPI.Entry entry, String localDir, Handler resultHandler)
    {
        this.entry = entry;
        handler = resultHandler;
        this.localDir = localDir;
    }

    public final void run()
    {
        com.dropbox.client2.DropboxAPI api = DropboxManager.getInstance().api;
        String localPath = localDir;
        String remotePath = entry.path;
        // The local path is localDir followed directly by entry.path; no separator is inserted
        // between them.
        localPath = (new StringBuilder()).append(localPath).append(remotePath).toString();
        try
        {
            File file = new File(localPath);
            if (!file.exists())
            {
                File parent = file.getParentFile();
                // mkdirs returns false when the folders already exist, so isDirectory tells that
                // case apart from a real failure.
                if(!parent.mkdirs() && !parent.isDirectory())
                    throw new IOException();
                if (!file.createNewFile())
                    throw new IOException();
            }
            FileOutputStream out = new FileOutputStream(file);
            // Blocks until the whole remote file has been written into out.
            api.getFile(entry.path, out, new DownloadProgressListener(this));
            Message message = handler.obtainMessage(6);
            message.obj = localPath;
            message.sendToTarget();
        } catch (IOException e)
        {
            e.printStackTrace();
            Message message = handler.obtainMessage(8);
            message.arg1 = R.string.download_failed;
            message.sendToTarget();
        } catch (com.dropbox.client2.exception.DropboxException e)
        {
            e.printStackTrace();
            Message message = handler.obtainMessage(8);
            message.arg1 = R.string.download_failed;
            message.sendToTarget();
        }
    }

    /**
     * Static and package-visible because DownloadProgressListener posts through it; each
     * constructor call replaces it for all tasks.
     */
    static Handler  handler;
    private String          localDir;
    private com.dropbox.client2.DropboxAPI.Entry  entry;
}
