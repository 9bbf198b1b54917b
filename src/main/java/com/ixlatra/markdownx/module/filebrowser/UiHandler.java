/*
 * Handles the browser's two message codes. Code 1 submits a DirectoryListTask for the fragment's
 * current path. Code 2 replaces the fragment's file list with the list in the message and stops
 * the refresh spinner.
 */
package com.ixlatra.markdownx.module.filebrowser;

import android.os.Handler;
import android.os.Message;

import com.ixlatra.markdownx.App;

import java.lang.ref.WeakReference;
import java.util.List;

final class UiHandler extends Handler {
    /**
     * The weak reference keeps pending messages from holding the fragment alive. Once the fragment
     * is collected, both codes are ignored.
     */
    private WeakReference fragmentRef;

    public UiHandler(FileListFragment fragment) {
        fragmentRef = new WeakReference(fragment);
    }

    @Override
    public final void handleMessage(Message message) {
        FileListFragment fragment = (FileListFragment) fragmentRef.get();
        switch (message.what) {
            case 1:
                if (fragment != null)
                    App.getExecutor().submit(new DirectoryListTask(fragment.getCurrentPath(), FileListFragment.handler));
                break;

            case 2:
                if (fragment != null) {
                    List fileList = (List) message.obj;
                    fragment.files.clear();
                    fragment.files.addAll(fileList);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.refreshLayout.setRefreshing(false);
                }
                break;
        }
    }
}
