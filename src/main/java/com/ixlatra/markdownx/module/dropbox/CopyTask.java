/*
 * Copies fromPath to toPath on Dropbox, refusing an existing destination, and posts message 10 on
 * success or message 1 with a failure string in arg1.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.os.Handler;
import android.os.Message;

import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.errors.DropboxError;

public final class CopyTask
implements Runnable
{

    public CopyTask(String fromPath, String toPath, Handler resultHandler)
    {
        this.fromPath = fromPath;
        this.toPath = toPath;
        handler = resultHandler;
    }

    public final void run()
    {
        try
        {
            // The existence check runs before copy, so a clash is reported as
            // local_error_same_file rather than copy_failed.
            if (DropboxManager.remoteFileExists(toPath))
                throw new DropboxError();
            DropboxManager.getInstance().api.copy(fromPath, toPath);
            handler.sendEmptyMessage(10);
        }
        catch(DropboxError e)
        {
            e.printStackTrace();
            Message message = handler.obtainMessage(1);
            message.arg1 = R.string.local_error_same_file;
            message.sendToTarget();
        }
        catch (com.dropbox.client2.exception.DropboxException e)
        {
            e.printStackTrace();
            Message message = handler.obtainMessage(1);
            message.arg1 = R.string.copy_failed;
            message.sendToTarget();
        }
    }

    private String fromPath;
    /**
     * Static: each new CopyTask replaces the handler for all instances.
     */
    private static Handler handler;
    private String toPath;
}
