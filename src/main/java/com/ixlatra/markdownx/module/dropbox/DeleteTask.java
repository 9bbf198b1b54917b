/*
 * Deletes one Dropbox path and posts message 2 on success, or message 1 with delete_error in arg1;
 * 2 is the same success code CreateFolderTask uses.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.os.Handler;
import android.os.Message;

import com.ixlatra.markdownx.R;

public final class DeleteTask implements Runnable
{

    public DeleteTask(String path, Handler resultHandler)
    {
        this.path = path;
        handler = resultHandler;
    }


    public final void run()
    {
        try
        {
            DropboxManager.getInstance().api.delete(path);
            handler.sendEmptyMessage(2);
        }
        catch (com.dropbox.client2.exception.DropboxException e)
        {
            e.printStackTrace();
            Message message = handler.obtainMessage(1);
            message.arg1 = R.string.delete_error;
            message.sendToTarget();
        }
    }

    private String path;
    /**
     * Static and replaced by each constructor call, so it is shared by all instances.
     */
    private static Handler handler;
}
