package com.teltavik.eromance.ugs.utils.core.data.entitys;

/** Where the reader left a book on the shelf: chapter index (0-based) and when. */
public class ReadProgressEntity {
    /**
     * 0-based, like BookShelfDbBean.chapter_index, where -1 means not read.
     */
    public int chapter_index;
    public String updated_at;
}
