/*
 * Carries the member's profile from DataManager.ssoInfo, which takes the authorization String:
 * identity fields, picture references, the invite code and five account figures. It has no logic;
 * each getter returns what its setter stored, or null if it was never set.
 */
package com.ixvovia.bean;

/**
 * Amounts and counts are Strings, shown as they arrive.
 */
public class SsoInfoBean {

    /**
     * id : 会员id
     * phone : 手机号
     * avatar : 头像
     * memberLevelImg : 会员等级图片
     * inviteCode : 邀请码
     * balanceAmount : 购物卡余额
     * freezeAmount : 冻结金额
     * profitAccount : 补贴余额
     * beanAccount : 乐豆数
     * couponAccount : 兑换券数
     */

    private String id;
    private String phone;
    /**
     * Avatar and level picture are kept as text references; nothing here loads or checks them.
     */
    private String avatar;
    private String memberLevelImg;
    private String inviteCode;
    /**
     * Account figures are Strings; parse them before adding or comparing, e.g. "10.00" parses to
     * 10.0.
     */
    private String balanceAmount;
    private String freezeAmount;
    private String profitAccount;
    /**
     * Bean and coupon counts are text too, so "9" sorts after "10" when compared as Strings; parse
     * them first.
     */
    private String beanAccount;
    private String couponAccount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMemberLevelImg() {
        return memberLevelImg;
    }

    public void setMemberLevelImg(String memberLevelImg) {
        this.memberLevelImg = memberLevelImg;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getFreezeAmount() {
        return freezeAmount;
    }

    public void setFreezeAmount(String freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    public String getProfitAccount() {
        return profitAccount;
    }

    public void setProfitAccount(String profitAccount) {
        this.profitAccount = profitAccount;
    }

    public String getBeanAccount() {
        return beanAccount;
    }

    public void setBeanAccount(String beanAccount) {
        this.beanAccount = beanAccount;
    }

    public String getCouponAccount() {
        return couponAccount;
    }

    public void setCouponAccount(String couponAccount) {
        this.couponAccount = couponAccount;
    }
}
