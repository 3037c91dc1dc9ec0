package com.teltavik.eromance.ugs.utils.core.data.entitys;

import java.util.List;

/** The shelf's recommendations: rows of books; rows of type 57 hold the recommended books. */
public class BookShelfNewEntity {
    /**
     * Has no code field, so a code in the answer is not read.
     */
    public List<DataBean> data;

    public static class DataBean {
        public int type;
        public List<BookMallEntity.DetailBean> detail;
    }
}
