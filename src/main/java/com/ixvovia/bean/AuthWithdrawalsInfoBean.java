/*
 * Holds five integer status flags that are checked around withdrawal setup: account password,
 * verification, Alipay binding, bank card binding and address. Each field has only a plain getter
 * and setter, and nothing links one flag to another.
 */
package com.ixvovia.bean;

import java.io.Serializable;

/**
 * Because the class implements Serializable, a whole instance can be written to an object stream
 * or stored as a Serializable extra. Each int flag reads 0 until its setter runs.
 */
public class AuthWithdrawalsInfoBean implements Serializable {
    /**
     * 账户密码状态
     */
    private int accoutPasswordStatus;
    /**
     * 认证状态
     */
    private int authStatus;
    /**
     * 绑定支付宝状态
     */
    private int alipayStatus;
    /**
     * 绑定银行卡状态
     */
    private int bankStatus;
    /**
     * 添加地址状态
     */
    private int addressStatus;

    /**
     * The accessor keeps the field's spelling, so the derived property name is
     * accoutPasswordStatus.
     */
    public int getAccoutPasswordStatus() {
        return accoutPasswordStatus;
    }

    public void setAccoutPasswordStatus(int accoutPasswordStatus) {
        this.accoutPasswordStatus = accoutPasswordStatus;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public int getAlipayStatus() {
        return alipayStatus;
    }

    public void setAlipayStatus(int alipayStatus) {
        this.alipayStatus = alipayStatus;
    }

    public int getBankStatus() {
        return bankStatus;
    }

    public void setBankStatus(int bankStatus) {
        this.bankStatus = bankStatus;
    }

    public int getAddressStatus() {
        return addressStatus;
    }

    public void setAddressStatus(int addressStatus) {
        this.addressStatus = addressStatus;
    }
}
