/*
 * Checks what the editor's preview WebView and the information pages load, using Robolectric's
 * record of each WebView's last loaded URL. The editor preview first loads the markdown.html
 * asset. After a switch it loads a javascript: URL that calls parseMarkdown with the title as a
 * heading and the escaped note text. Information pages are checked the same way once the test
 * calls onPageFinished itself.
 */
package com.ixlatra.markdownx.module.editor;

import static com.ixlatra.markdownx.module.editor.EditorSaveTest.menu;
import static com.ixlatra.markdownx.module.editor.EditorSaveTest.openFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Toolbar;

import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.activity.InformationActivity;
import com.ixlatra.markdownx.util.FileUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Issues 7 and 19: the editor's preview page and the information pages. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static String lastUrl(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void thePreviewPageRendersTheNoteAfterTheSwitch() throws Exception {
        File note = new File(tmp.getRoot(), "Hi.md");
        FileUtils.writeTextToDirectory("Hi.md", tmp.getRoot(), "some \"text\" [doc](https://example.org/a%20b)\n- a");
        EditorActivity activity = openFile(note);
        WebView webView = activity.previewFragment.previewView.webView;
        // Before any switch, the WebView holds only the asset page.
        assertEquals("file:///android_asset/markdown.html", lastUrl(webView));
        // The checked URL is the last one loaded, and it already contains the item appended
        // between the two switches.
        menu(activity, R.id.editor_toolbar_change_preview);
        activity.editorFragment.contentEditText.append("\n- b");
        menu(activity, R.id.editor_toolbar_change_preview);
        // the WebView percent-decodes a javascript: URL before it runs it
        assertEquals("javascript:parseMarkdown(\"# Hi\\n\\nsome \\\"text\\\" [doc](https://example.org/a%20b)\\n- a\\n- b\", true)",
                Uri.decode(lastUrl(webView)));
    }

    @Test
    public void informationPagesShowTheirTitleAndRenderTheirText() throws Exception {
        // The three arrays are paired by index: each type extra goes with a toolbar title and the
        // first line of its rendered text.
        int[] types = {1, 2, 4};
        int[] titles = {R.string.first_start_info, R.string.egg_creators, R.string.about_license};
        String[] firstLines = {"# Markdown guide", "# The creators", "# Open source licences"};
        for (int i = 0; i < types.length; i++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationActivity.class)
                    .putExtra("extra_type", types[i]);
            InformationActivity activity = Robolectric.buildActivity(InformationActivity.class, intent).setup().get();
            assertEquals(activity.getString(titles[i]),
                    ((Toolbar) activity.findViewById(R.id.tool_bar)).getTitle().toString());
            WebView webView = ((MarkdownPreviewView) activity.findViewById(R.id.previewView)).webView;
            // the page has loaded
            shadowOf(webView).getWebViewClient().onPageFinished(webView, lastUrl(webView));
            assertTrue(lastUrl(webView), lastUrl(webView).startsWith("javascript:parseMarkdown(\"" + firstLines[i] + "\\n"));
            // Only the start and the end of the URL are checked, so the text in between may
            // change.
            assertTrue(lastUrl(webView).endsWith("\", true)"));
        }
    }
}
