/*
 * The shelf table's data access, kept as one lazily created instance that every caller shares.
 * Reads go through the private query, which maps each cursor row to a BookShelfDbBean and orders
 * the rows by sortlocaltime, latest first. Writes insert or replace whole rows by _id inside one
 * transaction, and deletes work by _id or by the recommend flag. Each call asks DbHelper.getDb()
 * for the database, so the helper holds no connection of its own.
 */
package com.teltavik.eromance.ugs.utils.core.data.db.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.teltavik.eromance.ugs.utils.core.data.db.dbbean.BookShelfDbBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The local shelf. Calls run on the calling thread; callers keep them off the main thread where
 * they can.
 */
public class CollBookHelper {

    /**
     * volatile, so a thread that sees a non-null reference also sees a fully constructed helper.
     */
    private static volatile CollBookHelper sInstance;

    private CollBookHelper() {
    }

    public static CollBookHelper getsInstance() {
        // Double-checked: the first test skips the lock once the helper exists, and the second
        // stops two threads that both saw null from each creating one.
        if (sInstance == null) {
            synchronized (CollBookHelper.class) {
                if (sInstance == null) {
                    sInstance = new CollBookHelper();
                }
            }
        }
        return sInstance;
    }

    /** The stored book, or null. */
    public BookShelfDbBean findBookById(String id) {
        // _id is the primary key, so this list holds at most one row.
        List<BookShelfDbBean> books = query("_id = ?", new String[]{id});
        return books.isEmpty() ? null : books.get(0);
    }

    /** All stored books, latest sort time first. */
    public List<BookShelfDbBean> findAllBooks() {
        // With no selection, every row is returned, ordered by query's sortlocaltime DESC.
        return query(null, null);
    }

    /** Inserts the books, replacing stored rows with the same id. */
    public void saveBooks(List<BookShelfDbBean> books) {
        SQLiteDatabase db = DbHelper.getDb();
        // All rows commit together: if any insert throws, setTransactionSuccessful is never
        // reached, and endTransaction rolls back the inserts already made.
        db.beginTransaction();
        try {
            // An empty list runs an empty transaction and changes nothing.
            for (BookShelfDbBean book : books) {
                ContentValues values = new ContentValues();
                values.put("_id", book._id);
                values.put("name", book.name);
                values.put("author", book.author);
                values.put("cover", book.cover);
                values.put("chapter_count", book.chapter_count);
                values.put("chapter_index", book.chapter_index);
                values.put("is_recommend", book.isRecommend ? 1 : 0);
                values.put("is_update", book.isUpdate ? 1 : 0);
                values.put("with_audio", book.with_audio ? 1 : 0);
                values.put("sortlocaltime", book.sortlocaltime);
                values.put("update_time", book.update_time);
                // CONFLICT_REPLACE deletes any stored row with this _id before inserting, so every
                // column is overwritten by the bean's values, nulls included.
                db.insertWithOnConflict(DbHelper.TABLE_SHELF, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Deletes every stored recommended book. */
    public void deleteRecommendBook() {
        // saveBooks stores the flag as 1, so this matches exactly the rows saved with isRecommend
        // true.
        DbHelper.getDb().delete(DbHelper.TABLE_SHELF, "is_recommend = ?", new String[]{"1"});
    }

    /** Deletes the stored book with the bean's id. */
    public void removeBookOnThread(BookShelfDbBean book) {
        // The bean must be non-null; an id that is not stored deletes nothing.
        DbHelper.getDb().delete(DbHelper.TABLE_SHELF, "_id = ?", new String[]{book._id});
    }

    private List<BookShelfDbBean> query(String selection, String[] args) {
        List<BookShelfDbBean> books = new ArrayList<>();
        // Null columns selects all of them; try-with-resources closes the cursor even when the
        // mapping below throws.
        try (Cursor c = DbHelper.getDb().query(DbHelper.TABLE_SHELF, null, selection, args, null, null, "sortlocaltime DESC")) {
            while (c.moveToNext()) {
                BookShelfDbBean book = new BookShelfDbBean();
                // getColumnIndexOrThrow throws if the table lacks a column, instead of reading
                // from index -1.
                book._id = c.getString(c.getColumnIndexOrThrow("_id"));
                book.name = c.getString(c.getColumnIndexOrThrow("name"));
                book.author = c.getString(c.getColumnIndexOrThrow("author"));
                book.cover = c.getString(c.getColumnIndexOrThrow("cover"));
                book.chapter_count = c.getInt(c.getColumnIndexOrThrow("chapter_count"));
                book.chapter_index = c.getInt(c.getColumnIndexOrThrow("chapter_index"));
                // Only a stored 1 reads as true; any other value, including 0, reads as false.
                book.isRecommend = c.getInt(c.getColumnIndexOrThrow("is_recommend")) == 1;
                book.isUpdate = c.getInt(c.getColumnIndexOrThrow("is_update")) == 1;
                book.with_audio = c.getInt(c.getColumnIndexOrThrow("with_audio")) == 1;
                book.sortlocaltime = c.getString(c.getColumnIndexOrThrow("sortlocaltime"));
                book.update_time = c.getString(c.getColumnIndexOrThrow("update_time"));
                books.add(book);
            }
        }
        return books;
    }
}
