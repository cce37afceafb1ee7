package com.ixvovia.bean;

/**
 * Stock and price of the chosen SKU. spDate is a JSON object in a String, e.g. {"颜色":"红"}.
 */
public class ProductIdAttributeIdsBean {

    /**
     * productId : SKU id
     * price : 价格
     * couponsCount : 兑换券数
     * stock : 库存
     * spDate : 规格，JSON对象字符串
     */

    private String productId;
    private String price;
    private String couponsCount;
    /**
     * An int, so an absent stock parses to 0, the same as no stock.
     */
    private int stock;
    /**
     * Parse with a JSON parser, not by splitting the string. Keys are group names and values are
     * the chosen values.
     */
    private String spDate;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCouponsCount() {
        return couponsCount;
    }

    public void setCouponsCount(String couponsCount) {
        this.couponsCount = couponsCount;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getSpDate() {
        return spDate;
    }

    public void setSpDate(String spDate) {
        this.spDate = spDate;
    }
}
