/*
 * Holds one entry of the group-buy pop-up: its numeric type id, image, state, today's join count
 * against the daily cap, and price.
 */
package com.ixvovia.bean;

/**
 * One group-buy type of the pop-up: status 1 already joined today, 2 closed.
 */
public class CulterListNewBean {

    /**
     * typeId : 拼团类型id
     * img : 图片
     * status : 状态
     * dayTime : 今日已参拼次数
     * dayMaxTime : 每日可参拼次数
     * price : 拼团价格
     */

    private int typeId;
    private String img;
    /**
     * An unset status reads as 0, which is neither of the two states named in the class comment.
     */
    private int status;
    /**
     * The day count and the daily cap are both text, so parse both to tell whether the cap is
     * reached. For example, "3" and "3" give 3 >= 3, meaning today's count equals the cap.
     */
    private String dayTime;
    private String dayMaxTime;
    private String price;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public String getDayMaxTime() {
        return dayMaxTime;
    }

    public void setDayMaxTime(String dayMaxTime) {
        this.dayMaxTime = dayMaxTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
