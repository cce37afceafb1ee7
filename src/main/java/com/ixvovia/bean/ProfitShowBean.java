/*
 * Holds the four downline counts and a total profit as ints with plain accessors. Each value
 * defaults to 0 rather than null when it is never set.
 */
package com.ixvovia.bean;

public class ProfitShowBean {


    /**
     * level1EffectiveNum : 直接下线有效用户数
     * level1Num : 直接下线用户数
     * totalEffectiveNum : 总下线有效用户数
     * totalNum : 总下线用户数
     * totalProfit : 总收益
     */

    private int level1EffectiveNum;
    private int level1Num;
    private int totalEffectiveNum;
    private int totalNum;
    /**
     * As an int, total profit can hold only whole numbers up to Integer.MAX_VALUE. Any fractional
     * part has to be dropped before the setter receives it.
     */
    private int totalProfit;

    public int getLevel1EffectiveNum() {
        return level1EffectiveNum;
    }

    public void setLevel1EffectiveNum(int level1EffectiveNum) {
        this.level1EffectiveNum = level1EffectiveNum;
    }

    public int getLevel1Num() {
        return level1Num;
    }

    public void setLevel1Num(int level1Num) {
        this.level1Num = level1Num;
    }

    public int getTotalEffectiveNum() {
        return totalEffectiveNum;
    }

    public void setTotalEffectiveNum(int totalEffectiveNum) {
        this.totalEffectiveNum = totalEffectiveNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(int totalProfit) {
        this.totalProfit = totalProfit;
    }
}
