package com.ixlatra.markdownx.module.dropbox;

import android.os.Handler;

/**
 * Renames a remote path within its folder: a move to the new name, reporting like MoveTask.
 */
public final class RenameTask implements Runnable
{

    public RenameTask(String fromPath, String toPath, Handler resultHandler)
    {
        moveTask = new MoveTask(fromPath, toPath, resultHandler);
    }

    public final void run()
    {
        moveTask.run();
    }


    private final MoveTask moveTask;
}
