package com.teltavik.eromance.ugs.utils.core.data.db.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.teltavik.eromance.ugs.utils.core.data.db.dbbean.BookHistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The reading history: one row per book, the last one read first.
 */
public class BookHirstoryHelper {

    private static volatile BookHirstoryHelper sInstance;

    private BookHirstoryHelper() {
    }

    /**
     * The outer check skips the lock once the helper is built. Volatile lets other threads see the
     * fully built helper.
     */
    public static BookHirstoryHelper getsInstance() {
        if (sInstance == null) {
            synchronized (BookHirstoryHelper.class) {
                if (sInstance == null) {
                    sInstance = new BookHirstoryHelper();
                }
            }
        }
        return sInstance;
    }

    /** Records a book as the one read last (a book read before moves to the front). */
    public void saveHistoryBook(BookHistoryBean book) {
        ContentValues values = new ContentValues();
        values.put("book_id", book.bookId);
        values.put("title", book.title);
        values.put("author", book.author);
        values.put("cover", book.cover);
        // REPLACE deletes the old row and inserts a new one, whose rowid is then the highest.
        DbHelper.getDb().insertWithOnConflict(DbHelper.TABLE_HISTORY, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The 10 books read last, the latest first. */
    public List<BookHistoryBean> findAllHirstoryBooks10() {
        List<BookHistoryBean> books = new ArrayList<>();
        // "rowid DESC" puts the row replaced last first, and "10" is the LIMIT. Older rows stay in
        // the table.
        try (Cursor c = DbHelper.getDb().query(DbHelper.TABLE_HISTORY, new String[]{"book_id", "title", "author", "cover"},
                null, null, null, null, "rowid DESC", "10")) {
            while (c.moveToNext()) {
                // Indices follow the projection order: book_id, title, author, cover.
                books.add(new BookHistoryBean(c.getString(0), c.getString(1), c.getString(2), c.getString(3)));
            }
        }
        return books;
    }
}
