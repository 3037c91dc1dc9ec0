package com.teltavik.eromance.ugs.utils.core.data.entitys;

/** A chapter's text. */
public class ChapterContentEntity {
    /**
     * Stays null when the answer has no content.
     */
    public String content;
}
