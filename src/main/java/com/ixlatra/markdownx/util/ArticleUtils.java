package com.ixlatra.markdownx.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.ixlatra.markdownx.component.MarkdownContentProvider;
import com.ixlatra.markdownx.data.Article;

/**
 * Reads the articles that the older version kept in its database.
 */
public final class ArticleUtils {

    static final Uri ARTICLES_URI = Uri.parse("content://" + MarkdownContentProvider.AUTHORITY + "/Article");

    /**
     * Every stored article, newest first.
     */
    public static Cursor queryArticles(ContentResolver resolver) {
        return resolver.query(ARTICLES_URI, null, null, null, null);
    }

    public static Article articleFromCursor(Cursor cursor) {
        return new Article(
                cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("title")),
                cursor.getString(cursor.getColumnIndexOrThrow("content")),
                cursor.getLong(cursor.getColumnIndexOrThrow("created_time")),
                cursor.getLong(cursor.getColumnIndexOrThrow("modified_time")),
                cursor.getString(cursor.getColumnIndexOrThrow("directory")));
    }
}
