package com.ixvovia.bean;

/**
 * A cell of the sign-in calendar: a weekday title, a day number or empty.
 */
public class CalendarBean {

    /**
     * name : 显示文字
     * sign : 是否已签到
     */

    private String name;
    /**
     * Also false for weekday titles and empty cells.
     */
    private boolean sign;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }
}
