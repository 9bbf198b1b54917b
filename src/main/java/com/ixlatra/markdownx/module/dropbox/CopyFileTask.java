/*
 * Copies one Dropbox path to another on whatever thread runs it and reports through a Handler:
 * message 5 on success, or message 1 with a string resource in arg1 on failure. An existing file
 * at toPath is refused before any copy is attempted.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.os.Handler;
import android.os.Message;

import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.errors.DropboxError;

public class CopyFileTask implements Runnable
{

    public CopyFileTask(String fromPath, String toPath, Handler resultHandler)
    {
        this.fromPath = fromPath;
        this.toPath = toPath;
        handler = resultHandler;
    }

    public void run()
    {
        StringBuilder logLine = (new StringBuilder("run fromPath:")).append(fromPath).append(" toPath:").append(toPath);
        try
        {
            // DropboxError here only signals the name clash, so the first catch can report
            // local_error_same_file.
            if (DropboxManager.remoteFileExists(toPath))
                throw new DropboxError();
            DropboxManager.getInstance().api.copy(fromPath, toPath);
            handler.sendEmptyMessage(5);
        }
        catch(DropboxError e)
        {
            e.printStackTrace();
            Message message = handler.obtainMessage(1);
            message.arg1 = R.string.local_error_same_file;
            message.sendToTarget();
        }
        catch(com.dropbox.client2.exception.DropboxException e)
        {
            e.printStackTrace();
            StringBuilder errorLine = (new StringBuilder("run Detail Message:")).append(e.getMessage());
            Message message = handler.obtainMessage(1);
            message.arg1 = R.string.create_file_failed;
            message.sendToTarget();
        }
    }

    private String fromPath;
    /**
     * Static, so every construction replaces the handler that all CopyFileTask instances post to.
     */
    private static Handler handler;
    private static final String TAG = CopyFileTask.class.getSimpleName();
    private String toPath;
}
