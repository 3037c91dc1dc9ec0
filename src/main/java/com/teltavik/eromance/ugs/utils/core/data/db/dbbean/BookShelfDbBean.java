/*
 * One row of the shelf table as public fields, each of which CollBookHelper copies directly to and
 * from the column of the same name. Its getters and setters only read and write those fields, with
 * no checks or conversion. The three booleans are stored as 1 for true and 0 for false. Because
 * the shelf is sorted by comparing sortlocaltime as text, it only orders correctly when every
 * value uses the same fixed-width, zero-padded pattern, running from year down to second.
 */
package com.teltavik.eromance.ugs.utils.core.data.db.dbbean;

/**
 * One book on the local shelf. sortlocaltime (yyyy-MM-dd'T'HH:mm:ss) orders the shelf, latest
 * first; chapter_index is the last chapter read, -1 for a recommended book not yet read.
 */
public class BookShelfDbBean {
    /**
     * The table's primary key: saving another bean with the same _id replaces the stored row
     * instead of adding one.
     */
    public String _id;
    public String name;
    public String author;
    public String cover;
    public int chapter_count;
    /**
     * 0-based position of the last chapter read; -1 marks a recommended book that has not been
     * read yet.
     */
    public int chapter_index;
    public boolean isRecommend;
    public boolean isUpdate;
    public boolean with_audio;
    /**
     * Compared as text by "sortlocaltime DESC", so a row where this is null sorts after all the
     * others.
     */
    public String sortlocaltime;
    public String update_time;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getChapter_count() {
        return chapter_count;
    }

    public void setChapter_count(int chapter_count) {
        this.chapter_count = chapter_count;
    }

    public int getChapter_index() {
        return chapter_index;
    }

    public void setChapter_index(int chapter_index) {
        this.chapter_index = chapter_index;
    }

    public boolean getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public boolean getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean getWith_audio() {
        return with_audio;
    }

    public void setWith_audio(boolean with_audio) {
        this.with_audio = with_audio;
    }

    public String getSortlocaltime() {
        return sortlocaltime;
    }

    public void setSortlocaltime(String sortlocaltime) {
        this.sortlocaltime = sortlocaltime;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
