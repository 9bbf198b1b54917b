/*
 * Relays messages posted to the Dropbox browser back onto its fragment on this handler's thread.
 * Codes 2, 4, 5, 9 and 10 all start the refresh spinner and submit a ListFolderTask for the
 * fragment's current path, passing it DropboxBrowserFragment.handler. Code 3 installs a new folder
 * listing and stops the spinner. Codes 1 and 8 report an error. Codes 6 and 7 finish a download or
 * update its progress. Every case does nothing once the fragment has been collected.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.module.editor.EditorActivity;

import java.lang.ref.WeakReference;
import java.util.List;

final class DropboxHandler extends Handler {

    /**
     * Held weakly so queued messages do not keep the fragment reachable, which is why each case
     * checks for null first.
     */
    private WeakReference<DropboxBrowserFragment> ownerRef;

    public DropboxHandler(DropboxBrowserFragment owner) {
        ownerRef = new WeakReference<>(owner);
    }

    @Override public final void handleMessage(Message msg) {
        DropboxBrowserFragment owner = ownerRef.get();
        switch (msg.what) {
            // Stop refreshing and show the error message passed in arg1.
            case 1:
                if (owner != null) {
                    owner.refreshLayout.setRefreshing(false);
                    // arg1 goes to the int overload of Toast.makeText, so senders must put a
                    // string resource id there, not a count or code.
                    Toast.makeText(App.getAppContext(), msg.arg1, Toast.LENGTH_SHORT).show();
                }
                break;
            // Request the updated metadata of current folder, the refreshing animation will not be stopped until the result gained.
            case 2:
                if (owner != null) {
                    owner.refreshLayout.setRefreshing(true);
                    App.getExecutor().submit(new ListFolderTask(owner.getCurrentPath(), DropboxBrowserFragment.handler));
                }
                break;
            // Update the member 'entries' and notify the adapter the data changed.
            case 3:
                if (owner != null) {
                    owner.refreshLayout.setRefreshing(false);
                    owner.entries.clear();
                    // The list is refilled in place rather than reassigned, so anything already
                    // holding this list sees the new contents; obj must be a List whose elements
                    // match the entries type, since the cast is unchecked.
                    owner.entries.addAll((List) msg.obj);
                    owner.adapter.notifyDataSetChanged();
                }
                break;
            // Reload the current folder.
            case 4:
                if (owner != null) {
                    owner.refreshLayout.setRefreshing(true);
                    App.getExecutor().submit(new ListFolderTask(owner.getCurrentPath(), DropboxBrowserFragment.handler));
                }
                break;
            // Reload the current folder.
            case 5:
                if (owner != null) {
                    owner.refreshLayout.setRefreshing(true);
                    App.getExecutor().submit(new ListFolderTask(owner.getCurrentPath(), DropboxBrowserFragment.handler));
                }
                break;
            // Open the downloaded file in the editor.
            case 6:
                if (owner != null) {
                    // obj carries the local path of the downloaded file, which the editor receives
                    // as its file path extra.
                    String saveDirectory = (String)msg.obj;
                    Intent intent = new Intent(owner.getActivity(), EditorActivity.class);
                    intent.putExtra("extra_file_path", saveDirectory);
                    intent.putExtra("extra_launch_type", 6);
                    intent.putExtra("extra_remote_directory", owner.getCurrentPath());
                    owner.getActivity().startActivity(intent);
                    // The dialog is dismissed only after the editor is launched, so it stays up
                    // until the hand-off is made.
                    owner.progressDialog.dismiss();
                }
                break;
            // Update the download progress bar (scaled to 0..1000).
            case 7:
                if (owner != null) {
                    Bundle bundle = msg.getData();
                    ProgressBar progressBar = (ProgressBar) owner.progressDialog.getCustomView().findViewById(R.id.progress_horizontal);
                    progressBar.setMax(1000);
                    // Multiplying before dividing, in long, keeps precision: 512 downloaded of
                    // 2048 gives 512000 / 2048 = 250, a quarter of the 0..1000 bar, where 512 /
                    // 2048 * 1000 would truncate to 0.
                    progressBar.setProgress((int) (bundle.getLong("downloaded_size") * 1000L / bundle.getLong("total_size")));
                }
                break;
            // Hide the progress dialog and show the error message passed in arg1.
            case 8:
                if (owner != null) {
                    owner.progressDialog.hide();
                    Toast.makeText(App.getAppContext(), msg.arg1, Toast.LENGTH_SHORT).show();
                }
                break;
            // Reload the current folder.
            case 9:
                if (owner != null) {
                    owner.refreshLayout.setRefreshing(true);
                    App.getExecutor().submit(new ListFolderTask(owner.getCurrentPath(), DropboxBrowserFragment.handler));
                }
                break;
            // Reload the current folder.
            case 10:
                if (owner != null) {
                    owner.refreshLayout.setRefreshing(true);
                    App.getExecutor().submit(new ListFolderTask(owner.getCurrentPath(), DropboxBrowserFragment.handler));
                }
                break;
        }
    }
}
