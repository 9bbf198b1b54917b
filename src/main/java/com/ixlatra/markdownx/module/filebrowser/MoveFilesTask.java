/*
 * Moves selected files into the folder the fragment is showing, with the same status codes and
 * refresh step as the copy task. It returns 0 for success, -1 for an IOException, and any other
 * value taken from an ErrorCodeException.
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

final class MoveFilesTask extends FileTask {
    final FileListFragment fragment;

    MoveFilesTask(FileListFragment fragment) {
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
            // The destination is read from the fragment when the task runs. rootPath and subPath
            // are joined by concatenation with no separator added.
            File destDir = new File(fragment.rootPath + fragment.subPath);
            for (Iterator iterator = lists[0].iterator(); iterator.hasNext(); ) {
                File sourceFile = (File) iterator.next();
                // The first failure ends the loop, so files moved before it stay in the
                // destination.
                FileUtils.moveFile(sourceFile, destDir);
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
            Toast.makeText(App.getAppContext(), R.string.moving_files_error, Toast.LENGTH_SHORT).show();
        } else if (statusCode != 0) {
            // Any code other than 0 and -1 goes through the int overload of makeText and is shown
            // as the string resource with that id.
            Toast.makeText(App.getAppContext(), statusCode, Toast.LENGTH_SHORT).show();
        }

        fragment.refreshLayout.setRefreshing(true);
        FileListFragment.handler.sendEmptyMessage(1);
    }
}
