package com.teltavik.eromance.ugs.utils.core.data.bean;

/** The book server's answer: code 0 is success. */
public class BaseEntity<T> {
    public int code;
    public String msg;
    /**
     * onSuccess gets this as it is, null included.
     */
    public T data;
}
