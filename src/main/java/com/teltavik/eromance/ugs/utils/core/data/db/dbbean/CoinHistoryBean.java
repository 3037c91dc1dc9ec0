/*
 * Holds one coin-history record: an optional id, the task it came from, a description, the coin
 * amount and a creation time string, with plain getters and setters that do no checks.
 */
package com.teltavik.eromance.ugs.utils.core.data.db.dbbean;

public class CoinHistoryBean {
    /**
     * A boxed Long, so it can be null, for example when a record is built with the no-argument
     * constructor.
     */
    public Long id;
    //来源任务
    public String fromTask = "unknown";
    //描述
    public String desc = "unknown";
    //影响金币数量
    public int amount = 0;
    //创建时间
    public String createTime;

    /**
     * Sets every field exactly as passed, so null arguments replace the "unknown" defaults.
     */
    public CoinHistoryBean(Long id, String fromTask, String desc, int amount, String createTime) {
        this.id = id;
        this.fromTask = fromTask;
        this.desc = desc;
        this.amount = amount;
        this.createTime = createTime;
    }

    /**
     * Keeps the defaults: "unknown" for fromTask and desc, 0 for amount, and null for id and
     * createTime.
     */
    public CoinHistoryBean() {
    }

    public int getAmount() {
        return this.amount;
    }

    /**
     * Returns the string as stored; the class sets no format for it.
     */
    public String getCreateTime() {
        return this.createTime;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getFromTask() {
        return this.fromTask;
    }

    public Long getId() {
        return this.id;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFromTask(String fromTask) {
        this.fromTask = fromTask;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
