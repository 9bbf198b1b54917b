/*
 * Creates the SQLite database behind MarkdownContentProvider: SQLiteOpenHelper opens the file
 * named markdownx at version 1 and, the first time, calls onCreate to build the single Article
 * table.
 */
package com.ixlatra.markdownx.module.compat;

import android.content.ContentProvider;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper
{

    public DatabaseHelper(ContentProvider provider, Context context)
    {
        this(provider, context, "markdownx");
    }

    private DatabaseHelper(ContentProvider provider, Context context, String name)
    {
        super(context, name, null, 1);
        this.provider = provider;
    }

    public final void onCreate(SQLiteDatabase db)
    {
        String tag = MarkdownContentProvider.TAG;
        // Columns match MarkdownContentProvider's default projection, and title and directory must
        // be non-null on every insert.
        db.execSQL("CREATE TABLE Article ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, title "
                + "TEXT NOT NULL, content TEXT, created_time INTEGER DEFAULT NOW, "
                + "modified_time INTEGER DEFAULT NOW, directory TEXT NOT NULL);");
    }

    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        String tag = MarkdownContentProvider.TAG;
    }

    /**
     * Set by the constructor; neither callback reads it.
     */
    final ContentProvider provider;
}
