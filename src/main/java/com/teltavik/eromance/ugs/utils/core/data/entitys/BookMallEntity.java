package com.teltavik.eromance.ugs.utils.core.data.entitys;

import java.util.List;

/** One store card: its type (52, 53, 54, 55, 58), title and books. */
public class BookMallEntity {
    public int type;
    public String title;
    public List<DetailBean> detail;
    /** Set by the app on the first tag card; not sent by the server. */
    public String userTag;

    /** One book of a card. */
    public static class DetailBean {
        public String id;
        public String name;
        public String author;
        public String cover;
        /**
         * Field names follow the server's JSON keys. A missing with_audio stays false.
         */
        public boolean with_audio;
    }
}
