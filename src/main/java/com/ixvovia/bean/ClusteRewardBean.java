/*
 * Holds one reward entry with its name, amount, claim status and time, each field set and read
 * through a plain getter and setter.
 */
package com.ixvovia.bean;

public class ClusteRewardBean {

    /**
     * id : 奖励id
     * name : 奖励名称
     * amount : 奖励金额
     * status : 0 待领取 1 已领取
     * createTime : 时间
     */

    private String id;
    private String name;
    private String amount;
    /**
     * Per the field list, 0 means waiting to be claimed and 1 means claimed. An unset int also
     * reads as 0, so a fresh object looks unclaimed.
     */
    private int status;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
