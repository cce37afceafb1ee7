package com.ixvovia.bean;

/**
 * A banner slide; url may be empty, then a tap opens nothing.
 */
public class HomeBannerBean {

    /**
     * pic : 图片
     * url : 跳转链接
     * note : 标题
     */

    private String pic;
    /**
     * Check url for null as well as empty before opening it; an unset field is null.
     */
    private String url;
    private String note;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
