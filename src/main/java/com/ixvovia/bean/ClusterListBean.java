/*
 * Describes one group-buy type in a list, with its id, name, image, remaining join count, prize
 * price and status, held in plain fields.
 */
package com.ixvovia.bean;

public class ClusterListBean {

    /**
     * typeId : 拼团类型id
     * name : 拼团名称
     * img : 图片
     * canAttendNum : 可以参拼数量
     * prize : 拼中价格
     * status : 0 1 2 拼团状态
     */

    private String typeId;
    private String name;
    private String img;
    /**
     * The count and the price both arrive as text, so compare them as numbers only after parsing.
     * As strings, "10" sorts before "9".
     */
    private String canAttendNum;
    private String prize;
    /**
     * An unset status reads as 0, the first of the listed codes.
     */
    private int status;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCanAttendNum() {
        return canAttendNum;
    }

    public void setCanAttendNum(String canAttendNum) {
        this.canAttendNum = canAttendNum;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
