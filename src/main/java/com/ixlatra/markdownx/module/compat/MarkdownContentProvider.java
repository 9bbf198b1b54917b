/*
 * Exposes the Article table as a ContentProvider. A static UriMatcher maps the table URI to code 1
 * and a URI ending in a numeric id to code 2. For code 2, each operation puts an _id condition in
 * front of the caller's selection through setIdSelection and setIdArgs. The DatabaseHelper is
 * created in onCreate and opens the database lazily on the first query, insert, update or delete.
 */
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

    /**
     * Read once by the static initializer, so reassigning it after class loading does not change
     * which URIs match.
     */
    public static String AUTHORITY = "com.example.markdownx.provider";

    static final String TAG = MarkdownContentProvider.class.getSimpleName();
    private static UriMatcher uriMatcher;
    private DatabaseHelper dbHelper;
    private static final String[] PROJECTION;

    static
    {
        // -1 is UriMatcher.NO_MATCH, returned for URIs that fit neither pattern; every method then
        // skips its switch and returns 0 or null.
        uriMatcher = new UriMatcher(-1);
        uriMatcher.addURI(AUTHORITY, "Article", 1);
        uriMatcher.addURI(AUTHORITY, "Article/#", 2);

        PROJECTION = (new String[] {
                "_id", "title", "content", "created_time", "modified_time", "directory"
        });
    }


    /**
     * Prepends the id test and wraps the caller's clause in parentheses so an OR inside it cannot
     * widen the match past the id; for example title = ? becomes _id = ? AND (title = ?).
     */
    private static String setIdSelection(String selection)
    {
        if(selection == null)
            return "_id = ?";
        else
        return "_id = ? AND (" + selection + ")";
    }



    /**
     * The id goes first so it binds to the leading placeholder from setIdSelection; for example
     * args ["a"] with id 7 give ["7", "a"].
     */
    private static String[] setIdArgs(String[] args, String id)
    {
        if(args == null)
        {
            args = new String[] {
                    id
            };
        } else
        {
            String withId[] = new String[args.length + 1];
            withId[0] = id;
            System.arraycopy(args, 0, withId, 1, args.length);
            args = withId;
        }
        return args;
    }

    @Override
    public int delete(Uri uri, String selection, String selectionArgs[])
    {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = 0;
        switch(uriMatcher.match(uri))
        {
            case 1:
                count = db.delete("Article", selection, selectionArgs);
                break;

            case 2:
                // parseId reads the last path segment, which the # pattern guarantees is numeric.
                String id = String.valueOf(ContentUris.parseId(uri));
                count = db.delete("Article", setIdSelection(selection), setIdArgs(selectionArgs, id));
                break;
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Returns null for every URI; no MIME types are declared.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        Uri rowUri = null;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        switch(uriMatcher.match(uri))
        {
            case 1:
                // Only the table URI accepts inserts, and insertOrThrow raises SQLException on
                // failure. A new row id of 7 yields a URI ending in /Article/7.
                long id = db.insertOrThrow("Article", null, values);
                rowUri = ContentUris.withAppendedId(uri, id);
                break;
        }
        return rowUri;
    }

    @Override
    public boolean onCreate() {
        // Creating the helper does not open the database, so onCreate stays quick.
        dbHelper = new DatabaseHelper(this, getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        Cursor cr = null;
        String[] columns;
        String order;
        if(projection == null)
            columns = PROJECTION;
        else
            columns = projection;
        // Without a sort order, rows come newest first by created_time.
        if(sortOrder == null)
            order = "created_time desc";
        else
            order = sortOrder;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        switch(uriMatcher.match(uri))
        {
            case 1:
                cr = db.query(
                        "Article",
                        columns,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        order);
                break;
            case 2:
                String id = String.valueOf(ContentUris.parseId(uri));
                 cr = db.query(
                        "Article",
                        columns, setIdSelection(selection),
                        setIdArgs(selectionArgs, id),
                        null,
                        null,
                        order);
                 break;
        }
        return cr;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String selectionArgs[])
    {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = 0;
        switch(uriMatcher.match(uri))
        {
            case 1:
                count = db.update("Article", values, selection, selectionArgs);
                break;

            case 2:
                String id = String.valueOf(ContentUris.parseId(uri));
                count = db.update("Article", values, setIdSelection(selection), setIdArgs(selectionArgs, id));
                break;
        }
        return count;
    }
}
