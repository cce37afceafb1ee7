/*
 * Carries the answer of DataManager.orderGenerateOrder: the created order in order and its item in
 * orderItem. Both nested beans only store what their setters are given, so any field stays null
 * when the answer leaves it out.
 */
package com.ixvovia.bean;

/**
 * order.payment: "1" balance only, "2" Alipay only, otherwise both.
 */
public class OrderGenerateOrderBean {

    /**
     * order : 订单
     * orderItem : 订单商品
     */

    private OrderBean order;
    private OrderItemBean orderItem;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public OrderItemBean getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(OrderItemBean orderItem) {
        this.orderItem = orderItem;
    }

    public static class OrderBean {

        /**
         * id : 订单id
         * payAmount : 应付金额
         * payment : 可用支付方式
         */

        private String id;
        /**
         * Text such as "12.50", not a number; parse it before any sum or comparison.
         */
        private String payAmount;
        /**
         * Kept as text, so match it against "1" or "2" with equals, since == on Strings compares
         * references.
         */
        private String payment;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }
    }

    public static class OrderItemBean {

        /**
         * orderId : 订单id
         */

        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
