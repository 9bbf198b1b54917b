/*
 * Checks that AutosaveService inserts an article on its first save and updates the same row on the
 * next. The service is created and bound in Robolectric, and saves are handled on a looper whose
 * thread is named autosave. The test idles that looper so each save is done before it reads the
 * article back through ArticleDao.
 */
package com.ixlatra.markdownx.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixlatra.markdownx.model.Article;
import com.ixlatra.markdownx.util.ArticleDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AutosaveServiceTest {

    /** Waits until the service's worker thread has handled every save sent to it. */
    private static void awaitSaves() {
        int found = 0;
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if ("autosave".equals(looper.getThread().getName())) {
                shadowOf(looper).idle();
                found++;
            }
        }
        // Exactly one autosave looper must exist; none or more than one fails the test.
        assertEquals(1, found);
    }

    @Test
    public void savingInsertsThenUpdatesTheArticle() {
        AutosaveService service = ((LocalBinder) Robolectric.buildService(AutosaveService.class)
                .create().get().onBind(new Intent())).getService();
        Article article = new Article("Shopping", "milk", "/notes");

        service.save(article, 0);
        awaitSaves();
        long id = article.getId();
        // The first save gives the article an id other than -1.
        assertNotEquals(-1, id);
        assertEquals("milk", ArticleDao.queryArticle(service.getContentResolver(), id).getContent());

        article.setContent("milk\neggs");
        service.save(article, 0);
        awaitSaves();
        // The id is unchanged, so the second save updated the same row.
        assertEquals(id, article.getId());
        assertEquals("milk\neggs", ArticleDao.queryArticle(service.getContentResolver(), id).getContent());
    }
}
