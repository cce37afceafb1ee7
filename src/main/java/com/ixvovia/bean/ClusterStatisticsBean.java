/*
 * Holds group-buy statistics as Strings: current and previous-day join counts, current and
 * previous-day win counts, the month's profit, and a bean balance. Each value is stored and
 * returned unchanged, with no parsing or validation.
 */
package com.ixvovia.bean;

public class ClusterStatisticsBean {

    /**
     * joinCount : 当前总参加数
     * lastJoinCount : 昨日参加数
     * juniorJoinCount : 当前拼中数
     * lastJuniorJoinCount : 昨日拼中数
     * profit : 本月收益
     * bean : 拼趣趣豆
     */

    private String joinCount;//当前总参加数
    /**
     * Each of these String fields stays null until its setter is called, so display code has to
     * allow for a missing value.
     */
    private String lastJoinCount;//昨日参加数
    private String juniorJoinCount;//当前拼中数
    private String lastJuniorJoinCount;//昨日拼中数
    private String profit;//当月收益
    private String bean;//拼趣趣豆

    public String getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(String joinCount) {
        this.joinCount = joinCount;
    }

    public String getLastJoinCount() {
        return lastJoinCount;
    }

    public void setLastJoinCount(String lastJoinCount) {
        this.lastJoinCount = lastJoinCount;
    }

    public String getJuniorJoinCount() {
        return juniorJoinCount;
    }

    public String getBean() {
        return bean;
    }

    public void setBean(String bean) {
        this.bean = bean;
    }

    public String getLastJuniorJoinCount() {
        return lastJuniorJoinCount;
    }

    public void setLastJuniorJoinCount(String lastJuniorJoinCount) {
        this.lastJuniorJoinCount = lastJuniorJoinCount;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    /**
     * This setter is placed apart from its getter. Member order in the class has no effect on
     * behaviour.
     */
    public void setJuniorJoinCount(String juniorJoinCount) {
        this.juniorJoinCount = juniorJoinCount;
    }
}
