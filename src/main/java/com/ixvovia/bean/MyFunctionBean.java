/*
 * Describes one entry in a function menu: an id, a label and an int icon resource id, each with a
 * plain getter and setter.
 */
package com.ixvovia.bean;

public class MyFunctionBean {

    /**
     * id : 功能id
     * name : 功能名称
     * resourseId : 图标资源id
     */

    private String id;
    private String name;
    /**
     * An unset field stays 0, which Android treats as no resource.
     */
    private int resourseId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResourseId() {
        return resourseId;
    }

    public void setResourseId(int resourseId) {
        this.resourseId = resourseId;
    }
}
