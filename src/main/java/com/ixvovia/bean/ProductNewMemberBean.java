/*
 * One goods item from DataManager.productNewMember, read a page at a time by pageNum and pageSize;
 * every field is text and is stored without checks.
 */
package com.ixvovia.bean;

public class ProductNewMemberBean {

    /**
     * id : 商品id
     * name : 商品名称
     * pic : 商品图片
     * price : 价格
     * giftBean : 赠送乐豆
     */

    private String id;
    private String name;
    private String pic;
    private String price;
    /**
     * A count kept as text, like the price beside it; parse it before any sum, e.g. "20" to 20.
     */
    private String giftBean;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGiftBean() {
        return giftBean;
    }

    public void setGiftBean(String giftBean) {
        this.giftBean = giftBean;
    }
}
