/*
 * Holds one record of a group-buy the user joined: its group number, image, price, outcome and
 * join time, all exposed through plain getters and setters.
 */
package com.ixvovia.bean;

public class ClusterGetRecordBean {

    /**
     * id : 记录id
     * clusterName : 团号
     * img : 图片
     * clusterPrice : 拼团价格
     * clusterStatus : 0 待开团 1 已中奖 -1 未中奖
     * createTime : 参团时间
     */

    private String id;
    private String clusterName;
    private String img;
    private String clusterPrice;
    /**
     * This is a signed int. Per the field list, 0 is pending, 1 won and -1 lost, so a check for a
     * loss must test for -1 and not for any non-positive value. An unset field reads as 0, which
     * is the pending case.
     */
    private int clusterStatus;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClusterName() {
        return clusterName;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getClusterPrice() {
        return clusterPrice;
    }

    public void setClusterPrice(String clusterPrice) {
        this.clusterPrice = clusterPrice;
    }

    public int getClusterStatus() {
        return clusterStatus;
    }

    public void setClusterStatus(int clusterStatus) {
        this.clusterStatus = clusterStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
