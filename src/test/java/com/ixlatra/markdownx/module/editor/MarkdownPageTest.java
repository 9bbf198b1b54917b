/*
 * Renders the app's markdown.html asset in headless Chromium at /usr/bin/chromium. The page and
 * marked.umd.js are copied to a temporary folder, and a parseMarkdown call is appended before the
 * closing body tag. The dumped DOM is then searched from the content div onward for the heading,
 * two list items and the link. The test needs that executable and the src/main/assets path
 * relative to the working directory.
 */
package com.ixlatra.markdownx.module.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

/** Issues 7 and 19: src/main/assets/markdown.html renders in headless Chromium. */
public class MarkdownPageTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void parseMarkdownRendersAHeadingAndAList() throws Exception {
        Path assets = new File("src/main/assets").toPath();
        Path page = tmp.getRoot().toPath().resolve("markdown.html");
        // The page loads the script by its relative name, so the script must sit next to the
        // copied page.
        Files.copy(assets.resolve("marked.umd.js"), tmp.getRoot().toPath().resolve("marked.umd.js"));
        String html = new String(Files.readAllBytes(assets.resolve("markdown.html")), StandardCharsets.UTF_8);
        // the call the app makes once the page has loaded, as the WebView runs it (percent-decoded)
        html = html.replace("</body>", "<script>parseMarkdown(\"# Title\\n\\n- a\\n- b\\n\\n"
                + "[doc](https://example.org/a%20b)\", false)</script></body>");
        Files.write(page, html.getBytes(StandardCharsets.UTF_8));

        Process chromium = new ProcessBuilder("/usr/bin/chromium", "--headless", "--no-sandbox", "--disable-gpu",
                "--user-data-dir=" + tmp.newFolder("profile"), "--dump-dom", page.toUri().toString())
                .redirectError(ProcessBuilder.Redirect.DISCARD).redirectOutput(tmp.newFile("dom.html")).start();
        boolean done = chromium.waitFor(60, TimeUnit.SECONDS);
        // Runs whether or not the process finished, so a hung process is killed before the timeout
        // assertion fails.
        chromium.destroyForcibly();
        assertTrue("chromium timed out", done);
        String dom = new String(Files.readAllBytes(tmp.getRoot().toPath().resolve("dom.html")), StandardCharsets.UTF_8);
        // If the content div is missing, indexOf gives -1 and substring throws.
        String content = dom.substring(dom.indexOf("<div id=\"content\">"));

        assertTrue(dom, content.contains("<h1>Title</h1>"));
        // With a limit of -1, split keeps trailing pieces, so pieces minus one is the count of
        // "<li>": two items give three pieces.
        assertEquals(2, content.split("<li>", -1).length - 1);
        assertTrue(content, content.contains("<a href=\"https://example.org/a%20b\">doc</a>"));
    }
}
