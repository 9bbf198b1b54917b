/*
 * Exports the preview's web view as an image in the background. onPreExecute shows progress.
 * doInBackground draws the web view into a bitmap, adds a footer with a line and watermark text,
 * and saves the result to a temp file. onPostExecute hides progress, then opens the image preview
 * screen with the file path, or shows a toast when no path came back.
 */
package com.ixlatra.markdownx.module.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.activity.ImagePreviewActivity;
import com.ixlatra.markdownx.util.FileUtils;
import com.ixlatra.markdownx.util.TimeFormatUtils;
import com.ixlatra.markdownx.util.ViewUtils;

import java.io.File;
import java.io.IOException;

/**
 * Save Markdown preview to an image.
 */
final class ImageExportTask extends AsyncTask<PreviewFragment, Integer, String> {
    final EditorActivity activity;

    ImageExportTask(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onPreExecute() {
        activity.showProgress();
    }

    @Override
    protected final String doInBackground(PreviewFragment... previewFragments) {
        MarkdownPreviewView preview = previewFragments[0].previewView;
        // first, get bitmap from WebView
        Bitmap bitmap;

        // Below API 19 the page is captured as a Picture; from 19 on the view is measured and
        // drawn directly onto a bitmap canvas.
        if (Build.VERSION.SDK_INT < 19) {
            Picture snapShot = preview.webView.capturePicture();

            if(snapShot.getWidth() > 0 && snapShot.getHeight() > 0) {
                bitmap = Bitmap.createBitmap(snapShot.getWidth(), snapShot.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                snapShot.draw(canvas);
            } else {
                // An empty capture returns null, which onPostExecute reports as a save error.
                return null;
            }
        } else {
            // UNSPECIFIED specs let the view choose its own measured size, which then sets the
            // bitmap size.
            preview.webView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            bitmap = Bitmap.createBitmap(preview.webView.getMeasuredWidth(), preview.webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            preview.webView.draw(canvas);
        }

        // decorate preview, eg. add watermarks
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // The output is 140 pixels taller than the capture: a 20-pixel gap, then a 120-pixel
        // footer band for the rule and watermark.
        Bitmap dstBitmap = Bitmap.createBitmap(width, height + 120 + 20, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        Canvas canvas = new Canvas(dstBitmap);

        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // The capture is recycled once copied, so only dstBitmap may be used from here on.
        bitmap.recycle();

        paint.setColor(activity.getResources().getColor(R.color.lime50));
        // The rule spans the width with a 56-pixel margin on each side, 20 pixels below the
        // captured content.
        canvas.drawLine(56, height + 20, width - 56, height + 20, paint);

        paint.setAntiAlias(true);
        paint.setColor(activity.getResources().getColor(R.color.clouds40));
        paint.setTextSize(30);
        paint.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Roboto-Light.ttf"));
        // Baseline at height + 140 minus the font height, keeping the watermark inside the footer
        // band.
        canvas.drawText(activity.getString(R.string.text_watermark_preview), 56, height + 20 + 120 - ViewUtils.getFontHeight(paint), paint);

        // save bitmap to a file
        String fileName = FileUtils.sanitizeFileName(activity.titleText + TimeFormatUtils.getTimestampFileName());

        // A failed save leaves imagePath null, which leads to the error toast.
        String imagePath = null;
        try {
            File image = FileUtils.saveTempBitmap(activity.context, fileName, dstBitmap);
            imagePath = image.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return imagePath;
    }

    @Override
    protected final void onPostExecute(String imagePath) {
        String TAG = EditorActivity.TAG;

        activity.hideProgress();

        if (imagePath != null) {
            // Result
            Intent intent = new Intent(activity, ImagePreviewActivity.class);
            intent.putExtra("extra_title", activity.titleText);
            intent.putExtra("extra_image_path", imagePath);
            activity.startActivity(intent);
        } else {
            Toast.makeText(App.getAppContext(), R.string.save_preview_img_error, Toast.LENGTH_SHORT).show();
        }
    }
}
