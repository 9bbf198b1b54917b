/*
 * Drives the link, browse and unlink flow on the Dropbox screen through DropboxScreens' helpers,
 * checking which rows the list shows at each step.
 */
package com.ixlatra.markdownx.module.dropbox;

import static com.ixlatra.markdownx.module.filebrowser.BrowseNotesTest.highlightedDrawerRows;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.ixlatra.markdownx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DropboxLinkTest extends DropboxScreens {

    @Test public void linkBrowseAndUnlink() {
        openDropbox();
        // highlightedDrawerRows comes from BrowseNotesTest; only the Dropbox drawer row may be
        // marked.
        assertEquals(asList("Dropbox"), highlightedDrawerRows(activity));
        assertNotNull(activity.findViewById(R.id.bt_link));

        link();
        assertNull(activity.findViewById(R.id.bt_link));
        // The root holds a.md, notes and c.txt, but c.txt is not listed.
        assertEquals(asList("a.md", "notes"), titles());

        tap("notes");
        assertEquals(asList("b.md"), titles());
        // Back goes up to the parent folder; settle() lets the reload finish before the rows are
        // read.
        activity.onBackPressed();
        settle();
        assertEquals(asList("a.md", "notes"), titles());

        // After unlinking, the link button returns and the file list is gone.
        shadowOf(activity).clickMenuItem(R.id.unlink);
        settle();
        assertNotNull(activity.findViewById(R.id.bt_link));
        assertNull(activity.findViewById(R.id.list_view));
    }
}
