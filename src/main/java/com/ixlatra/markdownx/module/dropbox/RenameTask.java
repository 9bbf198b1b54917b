package com.ixlatra.markdownx.module.dropbox;

import android.os.Handler;

/**
 * Renames a remote path within its folder: a move to the new name, reporting like MoveTask.
 */
public final class RenameTask implements Runnable
{

    public RenameTask(String s, String s1, Handler ahandler)
    {
        moveTask = new MoveTask(s, s1, ahandler);
    }

    public final void run()
    {
        moveTask.run();
    }


    private final MoveTask moveTask;
}
