/*
 * Models an order paid with exchange coupons as flat fields plus a list of item rows held in the
 * nested OrderItemListBean. Status and payType are int codes, the receiver's address is split into
 * province, city, region and detail fields, and every time and amount is kept as text. Each getter
 * returns the stored reference and each setter replaces it, so the list from getOrderItemList is
 * the same object the bean holds, and edits to it show through.
 */
package com.ixvovia.bean;

import java.util.List;

/**
 * An order paid with exchange coupons: one row of the list and the detail screen alike.
 */
public class ExchangeOrderListBean {

    /**
     * id : 订单id
     * orderSn : 订单编号
     * status : 0 待付款 1 待发货 2 已发货 3 已完成 4 已关闭 5 无效
     * payType : 0 未支付 1 购物卡 2 支付宝 3 兑换券
     * createTime : 下单时间
     * paymentTime : 付款时间
     * deliveryTime : 发货时间
     * receiveTime : 成交时间
     * outTime : 关闭时间
     * note : 备注
     * receiverName : 收货人
     * receiverPhone : 收货电话
     * receiverProvince : 省
     * receiverCity : 市
     * receiverRegion : 区
     * receiverDetailAddress : 详细地址
     * payCouponsCount : 实付兑换券
     * orderItemList : 订单商品
     */

    private String id;
    private String orderSn;
    /**
     * Per the field list, codes run from 0 to 5, from awaiting payment through shipped and done to
     * closed and void. An unset int reads as 0, the awaiting-payment code, so a missing value
     * cannot be told apart from it.
     */
    private int status;
    /**
     * This is kept separate from status. A value of 3 marks coupon payment, while 0 means not yet
     * paid, which is also what an unset field reads as.
     */
    private int payType;
    /**
     * The five timestamps are kept as given with no parsing, so any ordering or formatting happens
     * in the caller.
     */
    private String createTime;
    private String paymentTime;
    private String deliveryTime;
    private String receiveTime;
    private String outTime;
    private String note;
    /**
     * The address comes in four parts that this bean never joins, so a display line needs
     * province, city, region and detail concatenated by the caller.
     */
    private String receiverName;
    private String receiverPhone;
    private String receiverProvince;
    private String receiverCity;
    private String receiverRegion;
    private String receiverDetailAddress;
    /**
     * This is the total coupons paid, as text; within each item row, couponsCount is that row's
     * subtotal.
     */
    private String payCouponsCount;
    /**
     * Holds null until set, since nothing here creates an empty list.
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

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public void setReceiverProvince(String receiverProvince) {
        this.receiverProvince = receiverProvince;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public String getReceiverRegion() {
        return receiverRegion;
    }

    public void setReceiverRegion(String receiverRegion) {
        this.receiverRegion = receiverRegion;
    }

    public String getReceiverDetailAddress() {
        return receiverDetailAddress;
    }

    public void setReceiverDetailAddress(String receiverDetailAddress) {
        this.receiverDetailAddress = receiverDetailAddress;
    }

    public String getPayCouponsCount() {
        return payCouponsCount;
    }

    public void setPayCouponsCount(String payCouponsCount) {
        this.payCouponsCount = payCouponsCount;
    }

    public List<OrderItemListBean> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<OrderItemListBean> orderItemList) {
        this.orderItemList = orderItemList;
    }

    /**
     * One product line of the order, declared static so it can be built without an outer order
     * instance. Its amounts are in coupons and held as text. For a price of "20" and a quantity of
     * "3" the subtotal would be 60, but this class only stores the couponsCount it is given and
     * never computes it.
     */
    public static class OrderItemListBean {

        /**
         * orderId : 订单id
         * productName : 商品名称
         * productPic : 商品图片
         * productCouponsCount : 单价（券）
         * productQuantity : 数量
         * couponsCount : 小计（券）
         */

        private String orderId;
        private String productName;
        private String productPic;
        private String productCouponsCount;
        private String productQuantity;
        private String couponsCount;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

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

        public String getProductCouponsCount() {
            return productCouponsCount;
        }

        public void setProductCouponsCount(String productCouponsCount) {
            this.productCouponsCount = productCouponsCount;
        }

        public String getProductQuantity() {
            return productQuantity;
        }

        public void setProductQuantity(String productQuantity) {
            this.productQuantity = productQuantity;
        }

        public String getCouponsCount() {
            return couponsCount;
        }

        public void setCouponsCount(String couponsCount) {
            this.couponsCount = couponsCount;
        }
    }
}
