/*
 * Holds one playback record: the book and chapter ids, the media URL and chapter name, and
 * progress and duration as longs. It exposes public fields and matching getters and setters that
 * do no checks.
 */
package com.teltavik.eromance.ugs.utils.core.data.db.dbbean;

public class PlayerBean {
    public String bookId;
    public String chapterId;
    public String mediaUrl;
    public String chapterName;
    /**
     * Nothing here ties progress to duration; any long is accepted in either field.
     */
    public long progress;
    public long duration;

    /**
     * Assigns every field exactly as passed, with no null or range checks.
     */
    public PlayerBean(String bookId, String chapterId,
            String mediaUrl, String chapterName, long progress, long duration) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.mediaUrl = mediaUrl;
        this.chapterName = chapterName;
        this.progress = progress;
        this.duration = duration;
    }

    /**
     * Leaves all string fields null and progress and duration at 0 until the setters are called.
     */
    public PlayerBean() {
    }

    public String getBookId() {
        return this.bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getChapterId() {
        return this.chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getMediaUrl() {
        return this.mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getChapterName() {
        return this.chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    /**
     * Returns the raw stored value; the class applies no units or conversion.
     */
    public long getProgress() {
        return this.progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
