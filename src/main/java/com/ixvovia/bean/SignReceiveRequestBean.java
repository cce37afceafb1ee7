/*
 * Carries one public rewardId, which is written directly rather than through accessors and
 * defaults to 0.
 */
package com.ixvovia.bean;

public class SignReceiveRequestBean {

    public int rewardId;
}
