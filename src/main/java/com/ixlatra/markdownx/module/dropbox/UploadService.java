/*
 * Runs Dropbox uploads one at a time on a background HandlerThread. onStartCommand turns each
 * start intent's extras into a message for workerHandler unless an upload is in progress.
 * handleMessage then checks for an existing remote file and uploads with putFileOverwrite while
 * UploadProgressListener updates notification 0. It reports the outcome as a notification plus a
 * broadcast carrying the original extras. notification, notificationManager and context are
 * package-visible so UploadProgressListener can update them.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.widget.Toast;

import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.errors.DropboxError;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class UploadService extends Service implements Handler.Callback
{
    private static final String TAG = UploadService.class.getSimpleName();

    /**
     * Static flag written and read only through setEnabled and isEnabled; none of this class's own
     * methods consult it.
     */
    private static boolean enabled = true;

    /**
     * Set by the worker thread while handleMessage runs an upload, and read by onStartCommand to
     * reject new requests.
     */
    private boolean          uploading;
    NotificationManager      notificationManager;
    Notification             notification;
    Context                  context;
    private Handler          workerHandler;
    private HandlerThread    workerThread;

    public UploadService()
    {
        uploading = false;
    }

    public static void setEnabled(boolean enabled)
    {
        UploadService.enabled = enabled;
    }

    public static boolean isEnabled()
    {
        return enabled;
    }

    public boolean handleMessage(Message message)
    {
        switch (message.what)
        {
            // Message code 0 is the only one handled; onStartCommand sends it with the start
            // intent's extras as data.
            case 0:
                uploading = true;
                Bundle bundle = message.getData();
                String localPath = bundle.getString("extra_uploading_file_path");
                String remotePath = bundle.getString("extra_remote_file_path");
                File file = new File(localPath);
                try
                {
                    // With force_upload true, the existence check is skipped and putFileOverwrite
                    // replaces any remote file at remotePath.
                    boolean force = bundle.getBoolean("force_upload", false);
                    if (!force && DropboxManager.remoteFileExists(remotePath))
                        throw new DropboxError();

                    // Every notification here and in UploadProgressListener uses id 0, so each one
                    // replaces the previous. This first one shows progress 0 of 100 before the
                    // listener switches to a 0..1000 scale.
                    notification = new Notification.Builder(context)
                        .setSmallIcon(R.drawable.ic_nlp_upload)
                        .setContentTitle(context
                        .getString(R.string.uploading))
                        .setContentText(file.getName())
                        .setProgress(100, 0, false)
                        .build();
                    notificationManager.notify(0, notification);
                    // try-with-resources closes the input stream whether the upload succeeds or
                    // throws.
                    try (InputStream in = new FileInputStream(file)) {
                        DropboxManager.getInstance().api.putFileOverwrite(remotePath, in, file.length(), new UploadProgressListener(this, file));
                    }
                    String name = file.getName();

                    Intent intent = new Intent(this, UploadService.class);
                    notification = (new Notification.Builder(context).setSmallIcon(R.drawable.ic_nlp_upload)
                            .setContentTitle(context
                            .getString(R.string.upload_success))
                            .setContentText(name)
                            .build());
                    notificationManager.notify(0, notification);
                    // The success broadcast carries the same extras the service was started with,
                    // so receivers can tell which file finished.
                    Intent broadcast = new Intent();
                    broadcast.putExtras(bundle);
                    broadcast.setAction("com.ixlatra.markdownx.action_upload_success");
                    context.sendBroadcast(broadcast);
                }
                catch(DropboxError error)
                {
                    uploading = false;
                    Intent broadcast = new Intent();
                    // failure_res holds a string resource id for the receiver to show. A name
                    // clash gives local_error_same_file and, unlike the I/O failure path, posts no
                    // notification.
                    bundle.putInt("failure_res", R.string.local_error_same_file);
                    broadcast.putExtras(bundle);
                    broadcast.setAction("com.ixlatra.markdownx.action_upload_failed");
                    context.sendBroadcast(broadcast);
                }
                catch(IOException | com.dropbox.client2.exception.DropboxException exception)
                {
                    exception.printStackTrace();
                    new StringBuilder("handleMessage detailmessage:").append(exception.getMessage());
                    uploading = false;
                    String name = file.getName();
                    Intent intent = new Intent(this, UploadService.class);
                    notification = ((new Notification.Builder(context)
                            .setSmallIcon(R.drawable.ic_nlp_upload)).setContentTitle(context
                            .getString(R.string.upload_failed)).setContentText(name).build());
                    notificationManager.notify(0, notification);
                    Intent broadcast = new Intent();
                    bundle.putInt("failure_res", R.string.upload_error);
                    broadcast.putExtras(bundle);
                    broadcast.setAction("com.ixlatra.markdownx.action_upload_failed");
                    context.sendBroadcast(broadcast);
                }
                // Cleared on every path, including success, so the next start request is accepted.
                uploading = false;
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well; for this plain Handler
        // it does nothing.
        return false;
    }

    public IBinder onBind(Intent intent)
    {
        return null;
    }

    public void onCreate()
    {
        super.onCreate();
        context = this;
        // "notification" is the value of Context.NOTIFICATION_SERVICE.
        notificationManager = (NotificationManager)getSystemService("notification");
        // A single worker thread processes upload messages in order, one at a time, off the main
        // thread.
        workerThread = new HandlerThread("Uploading");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper(), this);
    }

    public void onDestroy()
    {
        // Uploads already queued still run before the thread ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            workerThread.quitSafely();
        else
            workerThread.quit();
        super.onDestroy();
    }

    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // A request that arrives while an upload runs is dropped after a short toast rather than
        // queued; a null intent does nothing.
        if (uploading)
            Toast.makeText(App.getAppContext(), R.string.file_uploading, 0).show();
        else if (intent != null)
        {
            Message message = Message.obtain();
            message.what = 0;
            message.setData(intent.getExtras());
            workerHandler.sendMessage(message);
        }
        // 2 is START_NOT_STICKY, so the system does not recreate the service after killing it
        // unless a new start arrives.
        return 2;
    }

}
