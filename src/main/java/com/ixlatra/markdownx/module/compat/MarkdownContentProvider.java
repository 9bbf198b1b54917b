package com.ixlatra.markdownx.module.compat;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class MarkdownContentProvider extends ContentProvider
{

    public static String AUTHORITY = "com.example.markdownx.provider";

    static final String TAG = MarkdownContentProvider.class.getSimpleName();
    private static UriMatcher uriMatcher;
    private DatabaseHelper dbHelper;
    private static final String[] PROJECTION;

    static
    {
        // -1 is UriMatcher.NO_MATCH. Code 1 is the whole Article table and code 2 is a single row
        // by id.
        uriMatcher = new UriMatcher(-1);
        uriMatcher.addURI(AUTHORITY, "Article", 1);
        uriMatcher.addURI(AUTHORITY, "Article/#", 2);

        PROJECTION = (new String[] {
                "_id", "title", "content", "created_time", "modified_time", "directory"
        });
    }


    /**
     * The id condition comes first and the caller's selection is bracketed, so it can only narrow
     * the match. The id placeholder is always the first '?'.
     */
    private static String setIdSelection(String s)
    {
        if(s == null)
            return "_id = ?";
        else
        return "_id = ? AND (" + s + ")";
    }



    /**
     * Puts the id first to line up with the leading '?' from setIdSelection. For example, args
     * {"a"} with id "7" give {"7", "a"}.
     */
    private static String[] setIdArgs(String[] s, String s1)
    {
        if(s == null)
        {
            s = new String[] {
                    s1
            };
        } else
        {
            String as[] = new String[s.length + 1];
            as[0] = s1;
            System.arraycopy(s, 0, as, 1, s.length);
            s = as;
        }
        return s;
    }

    @Override
    public int delete(Uri uri, String s, String as[])
    {
        SQLiteDatabase sqlitedatabase = dbHelper.getWritableDatabase();
        int i = 0;
        // An unmatched URI deletes nothing and returns 0.
        switch(uriMatcher.match(uri))
        {
            case 1:
                i = sqlitedatabase.delete("Article", s, as);
                break;

            case 2:
                String s1 = String.valueOf(ContentUris.parseId(uri));
                i = sqlitedatabase.delete("Article", setIdSelection(s), setIdArgs(as, s1));
                break;
        }
        return i;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentvalues)
    {
        Uri uri1 = null;
        SQLiteDatabase sqlitedatabase = dbHelper.getWritableDatabase();
        switch(uriMatcher.match(uri))
        {
            case 1:
                // insertOrThrow throws on failure instead of returning -1. Only the table URI
                // accepts inserts; any other URI returns null.
                long l = sqlitedatabase.insertOrThrow("Article", null, contentvalues);
                uri1 = ContentUris.withAppendedId(uri, l);
                break;
        }
        return uri1;
    }

    @Override
    public boolean onCreate() {
        // SQLiteOpenHelper opens the database on the first get...Database call, not here.
        dbHelper = new DatabaseHelper(this, getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        Cursor cr = null;
        String[] s1;
        String s2;
        // The default projection lists every column created in DatabaseHelper. The default order
        // puts the newest created rows first.
        if(projection == null)
            s1 = PROJECTION;
        else
            s1 = projection;
        if(sortOrder == null)
            s2 = "created_time desc";
        else
            s2 = sortOrder;
        SQLiteDatabase sqlitedatabase = dbHelper.getReadableDatabase();
        // An unmatched URI returns a null cursor.
        switch(uriMatcher.match(uri))
        {
            case 1:
                cr = sqlitedatabase.query(
                        "Article",
                        s1,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        s2);
                break;
            case 2:
                String id = String.valueOf(ContentUris.parseId(uri));
                 cr = sqlitedatabase.query(
                        "Article",
                        s1, setIdSelection(selection),
                        setIdArgs(selectionArgs, id),
                        null,
                        null,
                        s2);
                 break;
        }
        return cr;
    }

    @Override
    public int update(Uri uri, ContentValues contentvalues, String s, String as[])
    {
        SQLiteDatabase sqlitedatabase = dbHelper.getWritableDatabase();
        int i = 0;
        // An unmatched URI updates nothing and returns 0.
        switch(uriMatcher.match(uri))
        {
            case 1:
                i = sqlitedatabase.update("Article", contentvalues, s, as);
                break;

            case 2:
                String s1 = String.valueOf(ContentUris.parseId(uri));
                i = sqlitedatabase.update("Article", contentvalues, setIdSelection(s), setIdArgs(as, s1));
                break;
        }
        return i;
    }
}
