/*
 * Holds one member row with id, phone, avatar and registration time, all as strings set and read
 * through plain accessors.
 */
package com.ixvovia.bean;

public class GroupListBean {

    /**
     * id : 会员id
     * phone : 手机号
     * avatar : 头像
     * createTime : 注册时间
     */

    private String id;
    /**
     * The phone is stored as given; any masking for display is left to the caller.
     */
    private String phone;
    private String avatar;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
