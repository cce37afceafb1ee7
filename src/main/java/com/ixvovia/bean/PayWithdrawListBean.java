/*
 * One record from DataManager.payWithdrawList, asked for by page and status: the same fields as
 * PayRechargeListBean plus the account the withdrawal goes to.
 */
package com.ixvovia.bean;

public class PayWithdrawListBean {

    /**
     * id : 记录id
     * num : 金额
     * account : 支付宝账号
     * status : 状态
     * created : 时间
     */

    private String id;
    private String num;
    private String account;
    /**
     * An int code, unlike the text fields around it; it stays 0 when the answer does not set it.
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

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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
