/*
 * Pairs a group-buy name with a member phone number as two plain String properties. Both stay null
 * until they are set.
 */
package com.ixvovia.bean;

public class ClusterWinnerBean {

    /**
     * clusterName : 拼团名称
     * memberPhone : 客户手机号
     */

    private String clusterName;
    private String memberPhone;

    public String getClusterName() {
        return clusterName;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }
}
