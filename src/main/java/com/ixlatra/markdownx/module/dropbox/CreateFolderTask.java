/*
 * Creates one Dropbox folder and posts message 2 on success, or message 1 with
 * create_folder_failed in arg1 when the API throws.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.os.Handler;
import android.os.Message;

import com.ixlatra.markdownx.R;

public final class CreateFolderTask implements Runnable {

    public CreateFolderTask(String path, Handler handler) {
        this.path = path;
        CreateFolderTask.handler = handler;
    }

    public final void run() {
        try {
            DropboxManager.getInstance().api.createFolder(path);
            handler.sendEmptyMessage(2);
        } catch (com.dropbox.client2.exception.DropboxException e) {
            e.printStackTrace();
            Message message = handler.obtainMessage(1);
            message.arg1 = R.string.create_folder_failed;
            message.sendToTarget();
        }
    }

    private String path;
    /**
     * Static, so the last constructed task's handler receives results for every instance.
     */
    private static Handler handler;
}
