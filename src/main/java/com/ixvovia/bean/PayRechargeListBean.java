/*
 * One record from DataManager.payRechargeList, asked for by page and status: record id, amount and
 * time as text, and an int status.
 */
package com.ixvovia.bean;

public class PayRechargeListBean {

    /**
     * id : 记录id
     * num : 金额
     * status : 状态
     * created : 时间
     */

    private String id;
    private String num;
    /**
     * An int code; if the answer lacks it, it stays 0.
     */
    private int status;
    private String created;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
