package com.teltavik.eromance.ugs.utils.core.data.bean;

/**
 * One row of the library list. type 1 is a shelf book; types 3 and 4 lead to the store (4 stands
 * alone on an empty shelf). isSelect is the edit dialog's selection.
 */
public class LibBookBean {
    public int type;
    public String bookId;
    public String title;
    public String author;
    public String cover;
    public int chaptersCount;
    /** -1 for a recommended book with no read progress. */
    public int lastReadChapterPos;
    public boolean isRecommend;
    public boolean isUpdate;
    public boolean with_audio;
    /**
     * Selection state only. The shelf table has no column for it.
     */
    public boolean isSelect;
}
