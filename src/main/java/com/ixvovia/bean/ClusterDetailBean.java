/*
 * Carries the display data for one group-buy: its name, prize, participant counts, group price and
 * a list of item image strings. It is a plain holder whose getters return exactly what the setters
 * stored.
 */
package com.ixvovia.bean;

import java.util.List;

public class ClusterDetailBean {
    /**
     * name : 拼团名称
     * prize : 拼中价格
     * joinUserNum : 已参拼人数
     * canAttendNum : 可以参拼数量
     * clusterPrice : 拼团价格
     * itemsImg : 商品图片
     */

    private String name;
    /**
     * Prices and counts are all held as Strings, so callers must parse them before doing any
     * arithmetic. Every field is null until it is set.
     */
    private String prize;
    private String joinUserNum;
    private String canAttendNum;
    private String clusterPrice;
    /**
     * The setter keeps the caller's list reference and the getter hands back that same list. A
     * change made through either reference is therefore seen by the bean.
     */
    private List<String> itemsImg;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public String getJoinUserNum() {
        return joinUserNum;
    }

    public void setJoinUserNum(String joinUserNum) {
        this.joinUserNum = joinUserNum;
    }

    public String getCanAttendNum() {
        return canAttendNum;
    }

    public void setCanAttendNum(String canAttendNum) {
        this.canAttendNum = canAttendNum;
    }

    public String getClusterPrice() {
        return clusterPrice;
    }

    public void setClusterPrice(String clusterPrice) {
        this.clusterPrice = clusterPrice;
    }

    public List<String> getItemsImg() {
        return itemsImg;
    }

    public void setItemsImg(List<String> itemsImg) {
        this.itemsImg = itemsImg;
    }
}
