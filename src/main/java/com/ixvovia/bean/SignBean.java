package com.ixvovia.bean;

/**
 * date ends with the two-digit day of the month, e.g. 2020-05-07.
 */
public class SignBean {

    /**
     * date : 签到日期
     */

    private String date;

    /**
     * The day of the month: Integer.parseInt(date.substring(date.length() - 2)) gives 7 for
     * 2020-05-07.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
