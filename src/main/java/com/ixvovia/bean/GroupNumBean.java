/*
 * Holds four downline member counts, split into direct and total and into all and effective. They
 * are stored as Strings and passed through unchanged by their accessors.
 */
package com.ixvovia.bean;

public class GroupNumBean {

    /**
     * level1EffectiveNum : 直接下线有效会员数
     * level1Num : 直接下线会员数
     * totalNum : 总下线会员数
     * totalEffectiveNum : 总下线有效会员数
     */

    private String level1EffectiveNum; //直接下线有效会员数
    /**
     * ProfitShowBean carries these same four counts as ints. Here they stay as text and read null
     * until set.
     */
    private String level1Num;          //直接下线会员数
    private String totalNum;           //总下线会员数
    private String totalEffectiveNum;  //总下线有效会员数

    public String getLevel1EffectiveNum() {
        return level1EffectiveNum;
    }

    public void setLevel1EffectiveNum(String level1EffectiveNum) {
        this.level1EffectiveNum = level1EffectiveNum;
    }

    public String getLevel1Num() {
        return level1Num;
    }

    public void setLevel1Num(String level1Num) {
        this.level1Num = level1Num;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getTotalEffectiveNum() {
        return totalEffectiveNum;
    }

    public void setTotalEffectiveNum(String totalEffectiveNum) {
        this.totalEffectiveNum = totalEffectiveNum;
    }
}
