/*
 * Holds one coupon account movement: id, amount, note and time as strings with plain accessors.
 */
package com.ixvovia.bean;

public class MemberAccountCouponsBean {

    /**
     * id : 记录id
     * amount : 金额
     * note : 说明
     * createTime : 时间
     */

    private String id;
    /**
     * The coupon amount stays text, so to total a list, parse each value first; for example, "5"
     * and "2" sum to 7.
     */
    private String amount;
    private String note;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
