/*
 * Lists one directory and keeps the entries MarkdownFileFilter accepts. It posts them to the
 * handler as message code 2, which UiHandler uses to replace the fragment's file list.
 */
package com.ixlatra.markdownx.module.filebrowser;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DirectoryListTask implements Runnable {
    private static final String TAG = DirectoryListTask.class.getSimpleName();
    /**
     * The field is static, so each new instance replaces the handler that every instance posts to.
     */
    private static Handler handler;
    private String path;

    public DirectoryListTask(String path, Handler handler) {
        this.path = path;
        this.handler = handler;
    }

    @Override
    public void run() {
        List fileList = new ArrayList();
        File[] listFiles = new File(path).listFiles();
        MarkdownFileFilter markdownFileFilter = new MarkdownFileFilter();
        // listFiles returns null when the path is not a readable directory. An empty list is still
        // posted, which empties the shown list.
        if (listFiles != null) {
            for (File file : listFiles) {
                StringBuilder logBuilder = new StringBuilder();
                logBuilder.append("run: ").append(file.getAbsolutePath());
                if (markdownFileFilter.accept(file)) {
                    fileList.add(file);
                }
            }
        }

        Message message = handler.obtainMessage(2);
        message.obj = fileList;
        message.sendToTarget();
    }

}
