package com.teltavik.eromance.ugs.utils.core.data.entitys;

import java.util.List;

/**
 * The answer of the shelf list (code, data) and, as each element of data, one shelf book. Times
 * are "yyyy-MM-dd'T'HH:mm:ss+0000".
 */
public class BookShelfListNetEntity {
    public int code;
    /**
     * The same class serves as the answer and as each element. On elements, code and data stay at
     * their defaults unless sent.
     */
    public List<BookShelfListNetEntity> data;

    public String id;
    public String name;
    public String author;
    public String cover;
    public int chapter_count;
    public boolean with_audio;
    public String update_time;
    public String shelf_updated_at;
    public ReadProgressEntity read_progress;
}
