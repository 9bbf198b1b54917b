/*
 * Tests the feedback screen's voice recording, countdown and image picking through
 * FeedbackScreen's helpers. Those helpers touch the record button, wait in real time and run the
 * main looper. With microphone() installed a recording always has the same length, while with the
 * permission denied nothing is recorded. Results are read from the latest dialog's texts, the
 * cache and opus folders, and the texts on a reopened screen.
 */
package com.ixlatra.markdownx.module.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ixlatra.markdownx.R;
import com.umeng.fb.ui.ConversationFragment;
import com.umeng.fb.util.AudioFileHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FeedbackRulesTest extends FeedbackScreen {

    private Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private String dialogText() {
        // Reads the dialog's status line, which the tests below compare with string resources.
        return ((TextView) dialog().findViewById(R.id.umeng_fb_audio_dialog_count_down_tag_tv)).getText().toString();
    }

    private void openAudioInput() {
        open();
        // Tapping this button brings up the record button that the touch helpers press.
        view(R.id.umeng_fb_record_tag_btn).performClick();
    }

    @Test
    public void quickTapOrNoPermissionRecordsNothing() {
        openAudioInput();
        touchRecord(MotionEvent.ACTION_DOWN, 10);
        touchRecord(MotionEvent.ACTION_UP, 10);
        // A press released at once ends before the start delay, so after half a second no dialog
        // has been shown.
        sleep(500);
        settle();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // Without the permission, holding the button shows the no-permission text, and the dialog
        // then closes by itself.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        pressRecord();
        assertEquals(activity.getString(R.string.umeng_fb_no_record_permission), dialogText());
        waitFor(() -> !dialog().isShowing());
    }

    @Test
    public void tooShortOrSlidUpRecordingIsDropped() {
        microphone();
        openAudioInput();
        pressRecord();
        hold();
        // Moving the touch above the button (y of -100) switches the text to release-to-cancel.
        // Releasing there closes the dialog and leaves the cache folder empty.
        touchRecord(MotionEvent.ACTION_MOVE, -100);
        assertEquals(activity.getString(R.string.umeng_fb_release_cancel), dialogText());
        touchRecord(MotionEvent.ACTION_UP, -100);
        assertFalse(dialog().isShowing());
        assertEquals(0, new File(AudioFileHelper.getCacheDirPath(activity)).list().length);

        pressRecord();
        // Releasing right after the dialog appears gives the too-short text, and the reopened
        // screen shows no "1\"" entry.
        touchRecord(MotionEvent.ACTION_UP, 10);
        assertEquals(activity.getString(R.string.umeng_fb_record_time_short), dialogText());
        waitFor(() -> !dialog().isShowing());
        open();
        assertFalse(texts().contains("1\""));
    }

    @Test
    public void countdownEndsRecordingAndReleaseAddsNoSecondReply() {
        microphone();
        openAudioInput();
        pressRecord();
        hold();
        // A message with what 3 and arg1 4 sent to the conversation handler shows the countdown
        // text and 4. The same message with arg1 0 closes the dialog.
        Message.obtain(ConversationFragment.getHandler(), 3, 4, 0).sendToTarget();
        settle();
        assertEquals(activity.getString(R.string.umeng_fb_count_down), dialogText());
        assertEquals("4", ((TextView) dialog().findViewById(R.id.umeng_fb_audio_dialog_count_tv)).getText().toString());
        Message.obtain(ConversationFragment.getHandler(), 3, 0, 0).sendToTarget();
        settle();
        assertFalse(dialog().isShowing());
        // The release that follows the ended countdown must not add a reply: exactly one opus file
        // and one "1\"" entry are expected.
        touchRecord(MotionEvent.ACTION_UP, 10);
        File opus = new File(AudioFileHelper.getOpusDirPath(activity));
        // The opus file is written on another thread, so the test polls until exactly one is
        // present.
        waitFor(() -> opus.list() != null && opus.list().length == 1);
        open();
        assertEquals(1, texts().stream().filter("1\""::equals).count());
    }

    @Test
    public void pickedLocalImageIsSavedOtherwiseToast() throws Exception {
        open();
        view(R.id.umeng_fb_plus_btn).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        File picture = new File(activity.getCacheDir(), "p.jpg");
        // A three-byte file in the cache folder, returned as a file Uri, is copied into
        // umeng_fb/image with its length unchanged.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        File[] saved = new File(activity.getFilesDir(), "umeng_fb/image").listFiles();
        assertEquals(1, saved.length);
        assertEquals(3, saved[0].length());

        // An http Uri is not taken as a local image, so a toast asks for a picture instead.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("http://example.com/p.jpg")));
        assertEquals(activity.getString(R.string.umeng_fb_please_select_picture), ShadowToast.getTextOfLatestToast());
    }
}
