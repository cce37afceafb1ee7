package com.ixvovia.bean;

/**
 * Form fields for a direct upload to object storage: post the file to host with key dir + name.
 */
public class AliyunOssPolicyBean {

    /**
     * accessKeyId : 访问id
     * policy : 上传策略
     * signature : 签名
     * dir : 上传目录
     * host : 上传地址
     * expire : 过期时间
     */

    private String accessKeyId;
    /**
     * The signature is issued over the policy, so the two go with the upload together and
     * unchanged.
     */
    private String policy;
    private String signature;
    /**
     * Prefix of the object key; nothing here adds a separator between dir and the file name.
     */
    private String dir;
    private String host;
    /**
     * Kept as the server's text; nothing here parses it.
     */
    private String expire;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }
}
