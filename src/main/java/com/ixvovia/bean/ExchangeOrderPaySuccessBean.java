/*
 * Holds a single nested item whose only field is the order id, so reading it takes
 * getOrderItem().getOrderId(). That call throws NullPointerException if the item was never set.
 */
package com.ixvovia.bean;

public class ExchangeOrderPaySuccessBean {

    /**
     * orderItem : 订单商品
     */

    private OrderItemBean orderItem;

    public OrderItemBean getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(OrderItemBean orderItem) {
        this.orderItem = orderItem;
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
