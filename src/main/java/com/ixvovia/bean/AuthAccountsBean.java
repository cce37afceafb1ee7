package com.ixvovia.bean;

/**
 * A bound withdrawal account (channel 1 Alipay, else bank card). establish marks a
 * placeholder row the screen adds for a missing account; it is not in the answer.
 */
public class AuthAccountsBean {

    /**
     * id : 账户id
     * account : 账号
     * channel : 1 支付宝 2 银行卡
     * establish : 占位行
     */

    private String id;
    private String account;
    /**
     * 1 is Alipay; any other value, not only 2, counts as a bank card.
     */
    private int channel;
    /**
     * False on every row from the answer, which carries no such field; set only on rows the screen
     * adds.
     */
    private boolean establish;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public boolean isEstablish() {
        return establish;
    }

    public void setEstablish(boolean establish) {
        this.establish = establish;
    }
}
