/*
 * Holds a category's name and icon as two strings with no id, so a category is told apart only by
 * its name.
 */
package com.ixvovia.bean;

public class HomeClassifyBean {

    /**
     * name : 分类名称
     * icon : 分类图标
     */

    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
