/*
 * Deletes each selected file recursively and then refreshes the listing. doInBackground forwards
 * its params to deleteFiles, which returns 0 when every file is removed and -1 at the first
 * IOException. onPostExecute shows an error toast for -1 and then asks the fragment's handler to
 * list the folder again.
 */
package com.ixlatra.markdownx.module.filebrowser;

import android.widget.Toast;

import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

final class DeleteFilesTask extends FileTask {
    final FileListFragment fragment;

    DeleteFilesTask(FileListFragment fragment) {
        this.fragment = fragment;
    }

    private static Integer deleteFiles(List... lists) {
        try {
            // Only the first list is read. A failure stops the loop, so earlier deletions remain
            // and later files are left untouched.
            for (Iterator iterator = lists[0].iterator(); iterator.hasNext(); ) {
                File file = (File) iterator.next();
                FileUtils.deleteRecursively(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    @Override
    protected final void onPreExecute() {
        String str = FileListFragment.TAG;
        fragment.refreshLayout.setRefreshing(true);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return deleteFiles((List[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Integer statusCode = (Integer) result;
        String str = FileListFragment.TAG;
        if (statusCode == -1) {
            Toast.makeText(App.getAppContext(), R.string.delete_files_error, Toast.LENGTH_SHORT).show();
        } else if (statusCode != 0) {
            Toast.makeText(App.getAppContext(), statusCode, Toast.LENGTH_SHORT).show();
        }

        fragment.refreshLayout.setRefreshing(true);
        // Code 1 makes UiHandler list the current path again, and the spinner is cleared when that
        // new list arrives.
        FileListFragment.handler.sendEmptyMessage(1);
    }
}
