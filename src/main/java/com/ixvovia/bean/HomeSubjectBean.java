package com.ixvovia.bean;

/**
 * A home subject image; id is the productCategoryId its goods list searches by.
 */
public class HomeSubjectBean {

    /**
     * id : 专题id
     * pic : 专题图片
     */

    private String id;
    /**
     * Pass id on unchanged as text; turning it into a number could drop leading zeros.
     */
    private String pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
