/*
 * The single SQLite database holding the shelf and history tables, opened through getDb(). getDb()
 * keeps one helper and replaces it when the application context it was built with is no longer the
 * current one. It then returns the writable database, and the first open creates both tables
 * through onCreate. The shelf helpers rely on each table's primary key when they insert with
 * REPLACE.
 */
package com.teltavik.eromance.ugs.utils.core.data.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.teltavik.eromance.ugs.App;

/**
 * The app's database: the local shelf and the reading history.
 */
public class DbHelper extends SQLiteOpenHelper {
    public static final String TABLE_SHELF = "book_shelf";
    public static final String TABLE_HISTORY = "book_history";

    /**
     * Guarded by the lock on getDb(), which is static synchronized, so no other code should read
     * or write it.
     */
    private static DbHelper sInstance;

    private final Context context;

    private DbHelper(Context context) {
        // Database file "eromance.db" at schema version 1, with the default cursor factory.
        super(context, "eromance.db", null, 1);
        this.context = context;
    }

    /** One helper per application context (a new application gets a new helper). */
    public static synchronized SQLiteDatabase getDb() {
        Context context = App.getAppContext();
        // Compares by identity: a different context object, even for the same app, builds a new
        // helper.
        if (sInstance == null || sInstance.context != context) {
            sInstance = new DbHelper(context);
        }
        // The first call creates the file and runs onCreate; a database that cannot be opened
        // makes this call throw.
        return sInstance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The _id primary key is what CollBookHelper's CONFLICT_REPLACE inserts match on; booleans
        // are INTEGER columns holding 0 or 1.
        db.execSQL("CREATE TABLE " + TABLE_SHELF + " (_id TEXT PRIMARY KEY, name TEXT, author TEXT, cover TEXT,"
                + " chapter_count INTEGER, chapter_index INTEGER, is_recommend INTEGER, is_update INTEGER,"
                + " with_audio INTEGER, sortlocaltime TEXT, update_time TEXT)");
        // book_id is the primary key, so saving a book again replaces its history row instead of
        // duplicating it.
        db.execSQL("CREATE TABLE " + TABLE_HISTORY + " (book_id TEXT PRIMARY KEY, title TEXT, author TEXT, cover TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
