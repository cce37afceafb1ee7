/*
 * Holds upgrade information as plain properties: a type code, a URL, a description, a version
 * string and a token-expiry flag. Each accessor simply returns or replaces its field.
 */
package com.ixvovia.bean;

public class VersionUpgradeBean {
    private int upType;
    private String upUrl;
    private String upDesc;
    private String verUpnew;
    /**
     * The flag is boolean, so its getter follows the JavaBean is-prefix form as isExpireToken. It
     * reads false until set.
     */
    private boolean expireToken;

    public int getUpType() {
        return upType;
    }

    public void setUpType(int upType) {
        this.upType = upType;
    }

    public String getUpUrl() {
        return upUrl;
    }

    public void setUpUrl(String upUrl) {
        this.upUrl = upUrl;
    }

    public String getUpDesc() {
        return upDesc;
    }

    public void setUpDesc(String upDesc) {
        this.upDesc = upDesc;
    }

    public String getVerUpnew() {
        return verUpnew;
    }

    public void setVerUpnew(String verUpnew) {
        this.verUpnew = verUpnew;
    }

    public boolean isExpireToken() {
        return expireToken;
    }

    public void setExpireToken(boolean expireToken) {
        this.expireToken = expireToken;
    }
}
