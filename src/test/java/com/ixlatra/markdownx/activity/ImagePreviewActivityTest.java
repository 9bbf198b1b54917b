/*
 * Opens ImagePreviewActivity before each test on a 40x30 red PNG written to the cache directory
 * and titled "My note". The tests cover showing the image, saving a copy into the public Pictures
 * directory, the failure toast for an overlong name, and the share sheet. Saving finishes on
 * another thread, so clickSaveAndWaitForToast polls for its toast. openShareSheet and texts read
 * the list dialog the share button opens.
 */
package com.ixlatra.markdownx.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.AbsListView;
import android.widget.TextView;

import com.ixlatra.markdownx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {

    private File image;
    private ImagePreviewActivity activity;

    @Before
    public void openPreviewOfANewPng() throws Exception {
        // Width and height differ, so the width check below shows the bitmap was not rotated or
        // swapped.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // extra_title and extra_image_path are the two extras the activity is opened with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                .putExtra("extra_title", "My note")
                .putExtra("extra_image_path", image.getAbsolutePath());
        activity = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
    }

    /**
     * Polls every 10 ms, idling the main looper, until some toast exists or 20 seconds pass. The
     * looper has to be idled for the background save's toast to be posted.
     */
    private String clickSaveAndWaitForToast() throws InterruptedException {
        activity.findViewById(R.id.saveButton).performClick();
        for (long end = System.currentTimeMillis() + 20000; ShadowToast.getLatestToast() == null
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void showsTheImageAndSavesACopyIntoPictures() throws Exception {
        ImageView imageView = activity.findViewById(R.id.imageView);
        assertEquals(40, ((BitmapDrawable) imageView.getDrawable()).getBitmap().getWidth());

        String toast = clickSaveAndWaitForToast();

        // Exactly one file is expected, so the Pictures directory must start empty in each test.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        // the copy is named after the image's path, its separators made '_'
        assertTrue(saved[0].getName(), saved[0].getName().startsWith(image.getAbsolutePath().replace('/', '_') + "_"));
        // Byte for byte, the copy is the original file, not a re-encoded bitmap.
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(saved[0].toPath()));
        assertEquals("Image saved to " + saved[0].getAbsolutePath(), toast);
        // The first recorded broadcast must carry the saved file's URI, so the gallery can pick it
        // up.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
    }

    @Test
    public void saveToastsTheFailureWhenTheCopyCannotBeWritten() throws Exception {
        // the copy's name (title or image name, a timestamp, ".png") passes the 255 bytes a file name may have
        String name = "x".repeat(250);
        File longImage = new File(image.getParentFile(), name + ".png");
        Files.copy(image.toPath(), longImage.toPath());
        // Replaces the activity built in openPreviewOfANewPng with one opened on the long-named
        // file.
        activity = Robolectric.buildActivity(ImagePreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                        .putExtra("extra_title", name)
                        .putExtra("extra_image_path", longImage.getAbsolutePath())).setup().get();

        assertEquals("Could not save the image", clickSaveAndWaitForToast());
    }

    @Test
    public void shareListsWeiboAndImageAppsAndHandsTheFileToTheChosenOne() {
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.ShareActivity";
        gallery.nonLocalizedLabel = new SpannableString("Gallery"); // a label may be styled text
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), gallery);

        AbsListView sheet = openShareSheet();
        // Weibo comes first as a built-in row, followed by each resolved app; here that makes 2
        // rows.
        assertEquals(2, sheet.getAdapter().getCount());
        // texts() flattens a row into the strings of its TextViews, so "[Weibo]" means the row
        // shows exactly one text.
        assertEquals("[Weibo]", texts(sheet.getAdapter().getView(0, null, sheet)).toString());
        assertEquals("[Gallery]", texts(sheet.getAdapter().getView(1, null, sheet)).toString());
        // Position and id 1 pick the Gallery row; the view argument may be null.
        sheet.performItemClick(null, 1, 1);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.gallery.ShareActivity", started.getComponent().getClassName());
        // The chosen app gets the original image's file URI as EXTRA_STREAM, not the saved copy's.
        assertEquals(Uri.fromFile(image), started.getParcelableExtra(Intent.EXTRA_STREAM));

        // no Weibo client here: the share ends in the failure toast
        openShareSheet().performItemClick(null, 0, 0);
        // The failure toast is posted to the main looper, so it appears only after idling.
        ShadowLooper.idleMainLooper();
        assertEquals("Weibo share failed", ShadowToast.getTextOfLatestToast());
    }

    private AbsListView openShareSheet() {
        activity.findViewById(R.id.shareButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The sheet is the latest dialog's android.R.id.list list view.
        return dialog.findViewById(android.R.id.list);
    }

    /**
     * Depth-first: a TextView adds its text, a ViewGroup adds its children's texts in order, and
     * any other view adds nothing.
     */
    private static List<CharSequence> texts(View view) {
        List<CharSequence> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
