/*
 * One order in the list that DataManager.orderList returns, asked for there with userType, status,
 * pageNum and pageSize. It pairs the order's own fields with its goods lines in orderItemList, one
 * OrderItemListBean each; amounts, quantities and times are kept as text.
 */
package com.ixvovia.bean;

import java.util.List;

public class OrderListBean {

    /**
     * id : 订单id
     * orderSn : 订单编号
     * status : 0 待付款 1 待发货 2 待收货 3 已完成
     * payAmount : 实付金额
     * createTime : 下单时间
     * orderItemList : 订单商品
     */

    private String id;
    private String orderSn;
    /**
     * The only int here: if the answer never sets it, it stays 0, which reads as the first status
     * in the list above.
     */
    private int status;
    private String payAmount;
    private String createTime;
    /**
     * Stays null until setOrderItemList runs; check it before looping over the goods lines.
     */
    private List<OrderItemListBean> orderItemList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<OrderItemListBean> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<OrderItemListBean> orderItemList) {
        this.orderItemList = orderItemList;
    }

    /**
     * One goods line of the order: name, picture, unit price and count, all as Strings.
     */
    public static class OrderItemListBean {

        /**
         * productName : 商品名称
         * productPic : 商品图片
         * productPrice : 商品价格
         * productQuantity : 数量
         */

        private String productName;
        private String productPic;
        /**
         * Price and count are text, so a line total needs both parsed: "9.90" and "2" give 19.80.
         */
        private String productPrice;
        private String productQuantity;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public void setProductPic(String productPic) {
            this.productPic = productPic;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public String getProductQuantity() {
            return productQuantity;
        }

        public void setProductQuantity(String productQuantity) {
            this.productQuantity = productQuantity;
        }
    }
}
