/*
 * Drives the feedback screen in Robolectric through the helpers of FeedbackScreen, and each test
 * reads the activity field it inherits from there. One test reaches the screen from the chooser's
 * drawer and sends text. One checks that blank input can't be sent, one saves a phone contact and
 * one records an audio reply. Each test ends by calling open() again and checking that what was
 * sent is still shown.
 */
package com.ixlatra.markdownx.module.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.activity.ChooserActivity;
import com.umeng.fb.util.AudioFileHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends FeedbackScreen {

    @Test
    public void drawerItemOpensFeedbackAndSentTextStaysWhenReopened() {
        ChooserActivity chooser = Robolectric.buildActivity(ChooserActivity.class).setup().get();
        ArrayList<View> rows = new ArrayList<>();
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches any text that contains the searched
        // string, ignoring case, so every drawer row whose title holds the feedback label is
        // collected; rows.get(0) throws if none is found.
        chooser.findViewById(R.id.navigation).findViewsWithText(rows, chooser.getString(R.string.nav_feedback),
                View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        // Under Robolectric the click only records the started intent, so the feedback activity is
        // built by hand from that intent.
        Intent intent = shadowOf(chooser).getNextStartedActivity();
        activity = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        settle();
        assertTrue(texts().contains(activity.getString(R.string.umeng_fb_welcome_info)));
        assertTrue(texts().contains(activity.getString(R.string.umeng_fb_write_contact_title)));

        type("hello");
        view(R.id.umeng_fb_send_btn).performClick();
        settle();
        assertTrue(texts().contains("hello"));
        // A successful send empties the input field.
        assertEquals("", ((TextView) view(R.id.umeng_fb_send_content)).getText().toString());
        open();
        assertTrue(texts().contains("hello"));
    }

    @Test
    public void emptyInputCannotBeSent() {
        open();
        assertEquals(View.GONE, view(R.id.umeng_fb_send_btn).getVisibility());
        type("x");
        assertEquals(View.VISIBLE, view(R.id.umeng_fb_send_btn).getVisibility());
        assertEquals(View.GONE, view(R.id.umeng_fb_plus_btn).getVisibility());
        // Spaces alone count as empty: after reopening they are not among the shown texts and the
        // send button is still gone.
        type("   ");
        view(R.id.umeng_fb_send_btn).performClick();
        settle();
        open();
        assertFalse(texts().contains("   "));
        assertEquals(View.GONE, view(R.id.umeng_fb_send_btn).getVisibility());
    }

    /** The contact is saved under the type picked, and that type is picked again next time. */
    @Test
    public void contactHeaderSavesThePhoneAndPicksItsTypeAgain() {
        open();
        view(R.id.umeng_fb_contact_title).performClick();
        settle();
        // With the contact form open and nothing typed, send stays disabled.
        assertFalse(view(R.id.umeng_fb_send_btn).isEnabled());
        ((Spinner) view(R.id.umeng_fb_contact_spinner)).setSelection(1);
        settle();
        type("12345");
        view(R.id.umeng_fb_send_btn).performClick();
        settle();
        // The saved contact shows as its type label, the value and a trailing tab, so spinner
        // position 1 is the phone type.
        assertTrue(texts().contains("Phone: 12345\t"));
        assertTrue(texts().contains(activity.getString(R.string.umeng_fb_change_contact_title)));
        // back to the text input
        assertTrue(view(R.id.umeng_fb_plus_btn).isShown());
        open();
        assertTrue(texts().contains("Phone: 12345\t"));
        view(R.id.umeng_fb_contact_title).performClick();
        settle();
        // Reopening the form picks the saved type again and fills in the saved value.
        assertEquals(1, ((Spinner) view(R.id.umeng_fb_contact_spinner)).getSelectedItemPosition());
        assertEquals("12345", ((TextView) view(R.id.umeng_fb_send_content)).getText().toString());
    }

    @Test
    public void recordingPastStartDelayAddsAudioReply() {
        microphone();
        open();
        view(R.id.umeng_fb_record_tag_btn).performClick();
        pressRecord();
        // While the record button is held, the screen shows the release-to-send hint.
        assertTrue(texts().contains(activity.getString(R.string.umeng_fb_release_send)));
        hold();
        touchRecord(MotionEvent.ACTION_UP, 10);
        File opus = new File(AudioFileHelper.getOpusDirPath(activity));
        // The opus directory may not exist yet, so a null list is checked first; the wait ends
        // with exactly one file there and none left in the cache directory.
        waitFor(() -> opus.list() != null && opus.list().length == 1 && new File(AudioFileHelper.getCacheDirPath(activity)).list().length == 0);
        assertTrue(texts().contains("1\""));
        open();
        assertTrue(texts().contains("1\""));
    }
}
