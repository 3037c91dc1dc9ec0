package com.teltavik.eromance.ugs.utils.core.data.entitys;

/** The data of an answer whose caller only needs the code (shelf add/delete, report). */
public class EmptyEntity {
}
