package com.ixvovia.bean;

/**
 * Holds no accessors, so num and status are only reachable by reflection-based mapping. The status
 * codes listed below decide whether a withdrawal is free or which balance pays the fee.
 */
public class CashWithdrawBean {
    private double num;//用户已有余额
    private int status;//是否所需要购买

//    0不是 提现免费   1-提现付费需要账户余额  2-提现付费 需要支付宝余额
}
