/*
 * Holds a member's profit figures for today, yesterday, this month and all time, plus the amount
 * already withdrawn. All five are Strings with no arithmetic or formatting applied.
 */
package com.ixvovia.bean;

public class MemberAccountProfitStatisticsBean {

    /**
     * nowProfit : 今日收益
     * lastProfit : 昨日收益
     * nowMonthProfit : 本月收益
     * totalProfit : 累计总收益（含拼趣趣豆）
     * amount : 已提现的收益
     */

    private String nowProfit;
    private String lastProfit;
    private String nowMonthProfit;
    /**
     * This total and the withdrawn amount are independent fields. No balance is derived from them
     * inside the class.
     */
    private String totalProfit;
    private String amount;

    public String getNowProfit() {
        return nowProfit;
    }

    public void setNowProfit(String nowProfit) {
        this.nowProfit = nowProfit;
    }

    public String getLastProfit() {
        return lastProfit;
    }

    public void setLastProfit(String lastProfit) {
        this.lastProfit = lastProfit;
    }

    public String getNowMonthProfit() {
        return nowMonthProfit;
    }

    public void setNowMonthProfit(String nowMonthProfit) {
        this.nowMonthProfit = nowMonthProfit;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
