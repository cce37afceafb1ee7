/*
 * One reward from DataManager.signReward, asked for by an int month: id, name, description and
 * whether it was claimed.
 */
package com.ixvovia.bean;

public class SignRewardBean {

    /**
     * id : 奖励id
     * name : 奖励名称
     * desc : 奖励说明
     * status : 0 未领 1 已领
     */

    private int id;
    private String name;
    private String desc;
    /**
     * Stays 0, not claimed, when the answer does not set it.
     */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
