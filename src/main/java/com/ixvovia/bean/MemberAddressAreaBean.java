package com.ixvovia.bean;

/**
 * One area of a level (province, city, county, town); choose marks the picked one in the dialog.
 */
public class MemberAddressAreaBean {

    /**
     * areaCode : 地区编码
     * area : 地区名称
     * childCount : 下级地区数
     * choose : 是否选中
     */

    private String areaCode;
    private String area;
    /**
     * A childCount of 0 means the area has no lower level; an unset int is also 0, so a missing
     * count likewise looks like a last level.
     */
    private int childCount;
    private boolean choose;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
