/*
 * Exposes the SQLite "Article" table through content URIs. "Article" addresses the whole table and
 * "Article/<number>" addresses one row. For a single-row URI, delete, query and update narrow the
 * caller's selection with buildSelection and appendSelectionArg. These two must stay paired,
 * because the "_id = ?" placeholder comes first and its argument must also come first. Insert is
 * accepted only on the table URI. A URI that matches neither pattern changes nothing, and the call
 * returns 0 or null.
 */
package com.ixlatra.markdownx.component;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.ixlatra.markdownx.module.compat.DatabaseHelper;

public class MarkdownContentProvider extends ContentProvider {

    static final String TAG = MarkdownContentProvider.class.getSimpleName();

    /**
     * The URI patterns are registered with this value in the static block when the class loads, so
     * reassigning the field later does not change matching.
     */
    public static String AUTHORITY = "com.ixlatra.markdownx.provider";

    /**
     * Default columns for query when the caller passes a null projection.
     */
    private static final String[] PROJECTION = new String[]{
            "_id",
            "title",
            "content",
            "created_time",
            "modified_time",
            "directory",
    };

    private DatabaseHelper mDbHelper;

    private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    private static final int TYPE_ARTICLES = 1;
    private static final int TYPE_ARTICLE_ONE = 2;


    static {
        uriMatcher.addURI(AUTHORITY, "Article", TYPE_ARTICLES);
        // The "#" wildcard matches only a numeric segment, so a path like "Article/abc" gets
        // NO_MATCH.
        uriMatcher.addURI(AUTHORITY, "Article/#", TYPE_ARTICLE_ONE);
    }

    public MarkdownContentProvider() {
    }

    /**
     * Example: the selection "title = ?" becomes "_id = ? AND (title = ?)". The parentheses keep
     * an OR in the caller's clause from escaping the id filter. A null selection leaves only the
     * id test.
     */
    private String buildSelection(String selection) {
        String newSelection = null;
        if (selection == null) {
            newSelection = "_id = ?";
        } else {
            newSelection = "_id = ? AND (" + selection + ")";
        }
        return newSelection;
    }

    /**
     * Prepends rather than appends, so the id binds to the leading "_id = ?". Example: args {"x"}
     * with id "5" become {"5", "x"}. Null args become {"5"}.
     */
    private String[] appendSelectionArg(String[] selectionArgs, String appendingArg) {
        if (selectionArgs == null) {
            selectionArgs = new String[]{appendingArg};
        } else {
            String[] newSelectionArgs = new String[selectionArgs.length + 1];
            newSelectionArgs[0] = appendingArg;
            System.arraycopy(selectionArgs, 0, newSelectionArgs, 1, selectionArgs.length);
            selectionArgs = newSelectionArgs;
        }
        return selectionArgs;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int affectedNum = 0;
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        switch (uriMatcher.match(uri)) {
            case TYPE_ARTICLES:
                affectedNum = db.delete("Article", selection, selectionArgs);
                break;
            case TYPE_ARTICLE_ONE:
                // parseId reads the trailing numeric segment, which the "#" pattern has already
                // checked.
                String articleId = String.valueOf(ContentUris.parseId(uri));
                String newSelection = buildSelection(selection);
                selectionArgs = appendSelectionArg(selectionArgs, articleId);
                affectedNum = db.delete("Article", newSelection, selectionArgs);
                break;
            default:
                break;
        }
        return affectedNum;
    }

    @Override
    public String getType(Uri uri) {
        // Returns null for every URI, so no MIME type is reported.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        Uri returnUri = null;
        long rowId = -1;
        switch (uriMatcher.match(uri)) {
            case TYPE_ARTICLES:
                rowId = db.insertOrThrow("Article", null, values);
                returnUri = ContentUris.withAppendedId(uri, rowId);
                break;
            default:
                break;
        }
        return returnUri;
    }

    @Override
    public boolean onCreate() {
        // The helper is created here, so every other method depends on onCreate having run first.
        mDbHelper = new DatabaseHelper(this, getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        String[] finalProjection = projection == null ? PROJECTION : projection;

        String finalSortOrder;
        if (sortOrder == null) {
            // With no order given, the newest-created articles come first.
            finalSortOrder = "created_time desc";
        } else {
            finalSortOrder = sortOrder;
        }
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Cursor cursor = null;
        switch (uriMatcher.match(uri)) {
            case TYPE_ARTICLES:
                // Table-wide queries pass the caller's selection and args through unchanged.
                cursor = db.query("Article", finalProjection, selection, selectionArgs,
                        null, null, finalSortOrder);
                break;
            case TYPE_ARTICLE_ONE:
                String articleId = String.valueOf(ContentUris.parseId(uri));
                String newSelection = buildSelection(selection);
                selectionArgs = appendSelectionArg(selectionArgs, articleId);
                cursor = db.query("Article", finalProjection, newSelection, selectionArgs, null, null, finalSortOrder);
            default:
                break;
        }

        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int affectedNum = 0;
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        switch (uriMatcher.match(uri)) {
            case TYPE_ARTICLES:
                affectedNum = db.update("Article", values, selection, selectionArgs);
                break;
            case TYPE_ARTICLE_ONE:
                String articleId = String.valueOf(ContentUris.parseId(uri));
                String newSelection = buildSelection(selection);
                selectionArgs = appendSelectionArg(selectionArgs, articleId);
                affectedNum = db.update("Article", values, newSelection, selectionArgs);
                break;
            default:
                break;
        }
        return affectedNum;
    }
}
