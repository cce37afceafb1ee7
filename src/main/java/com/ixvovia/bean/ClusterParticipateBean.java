/*
 * Carries a single group number, with one getter and one setter.
 */
package com.ixvovia.bean;

public class ClusterParticipateBean {

    /**
     * clusterName : 团号
     */

    private String clusterName;

    public String getClusterName() {
        return clusterName;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }
}
