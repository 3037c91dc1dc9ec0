/*
 * Holds one history row; the constructor takes book_id, title, author and cover in the same order
 * as the history query reads its cursor columns.
 */
package com.teltavik.eromance.ugs.utils.core.data.db.dbbean;

/**
 * One book in the reading history.
 */
public class BookHistoryBean {
    public String bookId;
    public String title;
    public String author;
    public String cover;

    public BookHistoryBean(String bookId, String title, String author, String cover) {
        this.bookId = bookId;
        this.title = title;
        this.author = author;
        this.cover = cover;
    }
}
