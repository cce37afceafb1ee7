/*
 * Carries one account balance as a string, read and written through a single getter and setter.
 */
package com.ixvovia.bean;

public class MemberAccountTypeBean {

    /**
     * amount : 账户数额
     */

    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
