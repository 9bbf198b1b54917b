/*
 * Lists a Dropbox folder on a worker thread and posts the result to a Handler. It fetches the
 * path's metadata with children, keeps sub-folders and .md files, and sends message 3 with the
 * resulting List in obj. A Dropbox error sends message 1 with save_config_failed in arg1 instead.
 * The labelled blocks only steer control to the single send at the end.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.os.Handler;
import android.os.Message;

import com.ixlatra.markdownx.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ListFolderTask implements Runnable
{
    private String path;
    private static final String TAG = ListFolderTask.class.getSimpleName();
    /**
     * Unlike the other Dropbox tasks, this handler belongs to each instance.
     */
    private Handler handler;

    public ListFolderTask(String path, Handler handler)
    {
        this.path = path;
        this.handler = handler;
    }

    public void run()
    {
        List list;
        sendResult:
        {
            list = new ArrayList();
            collect:
            {
                try
                {
                    String path = this.path;
                    // The third argument requests the folder's children in entry.contents.
                    com.dropbox.client2.DropboxAPI.Entry entry = DropboxManager.getInstance().api.metadata(path, 0, true);
                    StringBuilder logLine = new StringBuilder("entry:");
                    logLine.append(entry.path);
                    // A path that is a file, not a folder, falls through with the list empty.
                    if(entry.isDir)
                    {
                        List items = entry.contents;
                        if(items != null)
                        {
                            Iterator iterator = entry.contents.iterator();
                            while(true)
                            {
                                if(iterator.hasNext())
                                {
                                    com.dropbox.client2.DropboxAPI.Entry child = (com.dropbox.client2.DropboxAPI.Entry)iterator.next();
                                    StringBuilder childLine = new StringBuilder("list:");
                                    childLine.append(child.fileName());
                                    // only folders and markdown files are listed
                                    if(!child.isDir && !child.fileName().endsWith(".md"))
                                        continue;
                                    list.add(child);
                                    continue;
                                }
                                // Leaving collect ends up at the send below with the filtered
                                // list.
                                break collect;
                            }
                        } else
                        {
                            // A folder without contents also sends an empty list.
                            break sendResult;
                        }
                    }
                } catch(com.dropbox.client2.exception.DropboxException e)
                {
                    e.printStackTrace();
                    android.os.Message message = handler.obtainMessage(1);
                    message.arg1 = R.string.save_config_failed;
                    message.sendToTarget();
                    // Returning here means no message 3 is sent after an error.
                    return;
                }
                break sendResult;
            }
        }
        android.os.Message listMessage = handler.obtainMessage(3);
        listMessage.obj = list;
        listMessage.sendToTarget();
    }
}
