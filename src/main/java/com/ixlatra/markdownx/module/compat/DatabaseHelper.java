package com.ixlatra.markdownx.module.compat;

import android.content.ContentProvider;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper
{

    public DatabaseHelper(ContentProvider contentprovider, Context context1)
    {
        this(contentprovider, context1, "markdownx");
    }

    private DatabaseHelper(ContentProvider contentprovider, Context context, String s)
    {
        // Version 1 with no cursor factory. Raising the version makes existing databases go
        // through onUpgrade instead of onCreate.
        super(context, s, null, 1);
        provider = contentprovider;
    }

    public final void onCreate(SQLiteDatabase sqlitedatabase)
    {
        String s = MarkdownContentProvider.TAG;
        // Runs only when the database file does not exist yet. The column names must match the
        // provider's PROJECTION.
        sqlitedatabase.execSQL("CREATE TABLE Article ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, title "
                + "TEXT NOT NULL, content TEXT, created_time INTEGER DEFAULT NOW, "
                + "modified_time INTEGER DEFAULT NOW, directory TEXT NOT NULL);");
    }

    public final void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j)
    {
        String s = MarkdownContentProvider.TAG;
    }

    final ContentProvider provider;
}
