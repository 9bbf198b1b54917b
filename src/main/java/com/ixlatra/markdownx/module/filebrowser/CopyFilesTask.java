/*
 * Copies a list of files into the folder the fragment is showing and reports the outcome.
 * onPreExecute starts the refresh spinner, and doInBackground copies each file in turn and returns
 * a status code. onPostExecute turns that code into a toast and asks the fragment's handler to
 * list the folder again.
 */
package com.ixlatra.markdownx.module.filebrowser;

import android.widget.Toast;

import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.errors.ErrorCodeException;
import com.ixlatra.markdownx.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

final class CopyFilesTask extends FileTask {
    final FileListFragment fragment;

    CopyFilesTask(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final void onPreExecute() {
        fragment.refreshLayout.setRefreshing(true);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        List[] lists = (List[]) params;
        try {
            // rootPath and subPath are joined by plain string concatenation with no separator
            // added. They are read when the task runs, not when copy mode began.
            File dest = new File(fragment.rootPath + fragment.subPath);

            for (Iterator iterator = lists[0].iterator(); iterator.hasNext(); ) {
                String str = FileListFragment.TAG;
                File fileSrc = (File) iterator.next();

                StringBuilder logBuilder = new StringBuilder();
                logBuilder.append("doInBackground Copy filePath:").append(fileSrc.getAbsolutePath());

                // An exception here ends the loop: files already copied stay, and the rest are
                // skipped.
                FileUtils.copyRecursively(fileSrc, dest, false);
            }

        } catch (ErrorCodeException errorCodeException) {
            return errorCodeException.getCode();
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result) {
        Integer statusCode = (Integer) result;
        //0 for success, -1 to represent common error message, non-zero for ErrorCode
        if (statusCode == -1) {
            Toast.makeText(App.getAppContext(), R.string.copying_files_error, Toast.LENGTH_SHORT).show();
        } else if (statusCode != 0) {
            // Integer unboxes to int, so this picks the resource-id overload of makeText. An
            // ErrorCodeException code is shown as the string with that id.
            Toast.makeText(App.getAppContext(), statusCode, Toast.LENGTH_SHORT).show();
        }

        fragment.refreshLayout.setRefreshing(true);
        // UiHandler answers code 1 by submitting a DirectoryListTask, so the list shows the copied
        // files.
        FileListFragment.handler.sendEmptyMessage(1);
    }
}
