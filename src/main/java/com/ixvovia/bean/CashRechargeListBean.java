package com.ixvovia.bean;

import java.io.Serializable;

/**
 * Serializable: the record list hands a whole entry to the slip screen in a Bundle.
 */
public class CashRechargeListBean implements Serializable {

    /**
     * id : 充值单id
     * created : 创建时间
     * num : 金额
     * name : 收款人
     * bankName : 开户行
     * bankCard : 卡号
     * tradeno : 流水号
     * status : 0 待审核 1 审核通过 2 拒绝 3 取消
     */

    private String id;
    /**
     * Every field must stay serializable, or putting the bean in a Bundle fails.
     */
    private String created;
    private String num;
    private String name;
    private String bankName;
    private String bankCard;
    private String tradeno;
    /**
     * 0 pending, 1 approved, 2 refused, 3 cancelled; an answer without status reads as 0, pending.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getTradeno() {
        return tradeno;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
