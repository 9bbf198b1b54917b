/*
 * Inserts two articles through the ContentResolver. It checks that the item URI returned by insert
 * reaches exactly that row, both when queried and when deleted, and that the other row stays.
 */
package com.ixlatra.markdownx.component;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MarkdownContentProviderTest {

    /**
     * The collection URI; inserting into it returns an item URI ending in the new row's id.
     */
    private final Uri articles = Uri.parse("content://" + MarkdownContentProvider.AUTHORITY + "/Article");

    private Uri insert(ContentResolver resolver, String title) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("content", "text of " + title);
        values.put("directory", "/notes");
        return resolver.insert(articles, values);
    }

    @Test
    public void oneArticleIsQueriedAndDeletedByItsUri() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        insert(resolver, "first");
        Uri second = insert(resolver, "second");

        // Querying the item URI with no selection must still give only its own row.
        Cursor cursor = resolver.query(second, null, null, null, null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        // ContentUris.parseId reads the id from the URI's last segment; it must equal the row's
        // _id.
        assertEquals(ContentUris.parseId(second), cursor.getLong(cursor.getColumnIndex("_id")));
        assertEquals("text of second", cursor.getString(cursor.getColumnIndex("content")));
        cursor.close();

        // The delete reports 1 row removed.
        assertEquals(1, resolver.delete(second, null, null));
        // With "title" as the only projected column, getString(0) below is the title.
        cursor = resolver.query(articles, new String[]{"title"}, null, null, null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("first", cursor.getString(0));
        cursor.close();
    }
}
