/*
 * Copies the activity's image file into the pictures directory in the background. The name is
 * built from the given path, a timestamp and ".png", and the activity then registers the copy with
 * the media store. onPreExecute raises isSaved and starts the progress bar. onPostExecute toasts
 * either the saved path or a failure message, stops the bar and clears isSaved.
 */
package com.ixlatra.markdownx.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.util.FileUtils;
import com.ixlatra.markdownx.util.TimeFormatUtils;

import java.io.File;
import java.io.IOException;

public final class SaveImageTask extends AsyncTask {
    final ImagePreviewActivity activity;

    public SaveImageTask(ImagePreviewActivity activity) {
        super();
        this.activity = activity;
    }

    private String saveImage(String... params) {
        try {
            String fileName = params[0] + "_" + TimeFormatUtils.getTimestampFileName() + ".png";
            // Sanitizing runs on the whole joined name, so the path part and the timestamp part
            // both pass through it.
            fileName = FileUtils.sanitizeFileName(fileName);
            File targetDir = FileUtils.getPicturesDirectory();
            File picturesFile = new File(targetDir, fileName);
            FileUtils.copyFile(activity.imageFile, picturesFile, true);
            activity.notifySystemMediaStore(picturesFile);
            return picturesFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // A null result means failure; onPostExecute treats it the same as an empty string.
            return null;
        }
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // The untyped AsyncTask hands over Object[]; the cast holds because SaveImageClickListener
        // executes the task with a String[].
        return saveImage((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        String imagePath = (String)result;
        if (TextUtils.isEmpty(imagePath)) {
            Toast.makeText(App.getAppContext(), R.string.save_failed, Toast.LENGTH_SHORT).show();
        } else {
            String msg = activity.getString(R.string.save_result);
            Toast.makeText(App.getAppContext(), String.format(msg, imagePath), Toast.LENGTH_LONG).show();
        }
        activity.mProgressBar.stop();
        activity.isSaved = false;
    }

    @Override
    protected final void onPreExecute() {
        // Set before the background work starts, so SaveImageClickListener ignores taps until
        // onPostExecute clears the flag.
        activity.isSaved = true;
        activity.mProgressBar.start();
    }

}
