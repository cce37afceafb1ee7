/*
 * Answer of DataManager.payWithdraw: the amount withdrawn, as text, and an int status that stays 0
 * if never set.
 */
package com.ixvovia.bean;

public class PayWithdrawBean {

    /**
     * num : 提现金额
     * status : 状态
     */

    private String num;
    private int status;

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
}
