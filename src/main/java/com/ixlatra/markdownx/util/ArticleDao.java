package com.ixlatra.markdownx.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.ixlatra.markdownx.model.Article;

/**
 * Stores model.Article rows through the content provider.
 */
public final class ArticleDao {

    /**
     * The article stored under id, or null when there is none.
     */
    public static Article queryArticle(ContentResolver resolver, long id) {
        Cursor cursor = resolver.query(ContentUris.withAppendedId(ArticleUtils.ARTICLES_URI, id),
                null, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new Article(
                    cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("title")),
                    cursor.getString(cursor.getColumnIndexOrThrow("content")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("created_time")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("modified_time")),
                    cursor.getString(cursor.getColumnIndexOrThrow("directory")));
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the new row's Uri, ending in its id.
     */
    public static Uri insertArticle(ContentResolver resolver, Article article) {
        ContentValues values = toValues(article);
        values.put("created_time", article.getCreatedTime());
        return resolver.insert(ArticleUtils.ARTICLES_URI, values);
    }

    public static int updateArticle(ContentResolver resolver, Article article) {
        return resolver.update(ContentUris.withAppendedId(ArticleUtils.ARTICLES_URI, article.getId()),
                toValues(article), null, null);
    }

    private static ContentValues toValues(Article article) {
        ContentValues values = new ContentValues();
        values.put("title", article.getTitle());
        values.put("content", article.getContent());
        values.put("modified_time", article.getModifiedTime());
        values.put("directory", article.getDirectory());
        return values;
    }
}
