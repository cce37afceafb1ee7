package com.ixvovia.bean;

/**
 * countdown is a whole number of seconds in a String.
 */
public class CountDownBean {

    /**
     * beginTime : 开始时间
     * endTime : 结束时间
     * countdown : 剩余秒数
     */

    private String beginTime;
    private String endTime;
    /**
     * Parse with Long.parseLong before counting down; beginTime and endTime stay text and are
     * never converted here.
     */
    private String countdown;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCountdown() {
        return countdown;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }
}
