/*
 * Models one saved delivery address: receiver name and phone, postal code, a four-level area split
 * into province, city, region and town, a free-text detail line and a default flag. Fields are
 * plain and mutable with a getter and setter each. The class is Serializable, so a whole entry can
 * be written out and read back as one object.
 */
package com.ixvovia.bean;

import java.io.Serializable;

/**
 * Serializable: the address list hands a whole entry to the edit screen in a Bundle.
 */
public class MemberAddressListBean implements Serializable {

    /**
     * id : 地址id
     * memberId : 会员id
     * name : 收货人
     * phoneNumber : 电话
     * postCode : 邮编
     * province : 省
     * city : 市
     * region : 区
     * town : 街道
     * detailAddress : 详细地址
     * defaultStatus : 1 默认地址
     */

    private String id;
    private String memberId;
    private String name;
    private String phoneNumber;
    private String postCode;
    private String province;
    private String city;
    private String region;
    /**
     * Town is the fourth area level, so a full line reads province, city, region, town, then
     * detailAddress.
     */
    private String town;
    private String detailAddress;
    /**
     * Per the field list, only 1 marks the default address. An unset int reads as 0, so a new
     * object is not the default until it is set to 1.
     */
    private int defaultStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public int getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(int defaultStatus) {
        this.defaultStatus = defaultStatus;
    }
}
