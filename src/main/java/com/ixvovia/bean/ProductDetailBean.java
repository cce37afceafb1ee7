/*
 * Carries the answer of DataManager.productDetail for one productId. The goods fields live in
 * ProductBean; the specification groups in list drive the picker, and a picked value's skuIds link
 * it to SKUs. The beans only store data: none checks that lists are present, that values in a
 * group are distinct, or that skuIds point to real SKUs.
 */
package com.ixvovia.bean;

import java.util.List;

/**
 * product holds the goods; list holds its specification groups (ListBeanX), each with
 * its values (ListBean). skuIds of a value are the SKUs that carry it.
 */
public class ProductDetailBean {

    /**
     * product : 商品
     * list : 规格
     */

    private ProductBean product;
    /**
     * Stays null until setList runs; check both null and empty before building the picker.
     */
    private List<ListBeanX> list;

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public static class ProductBean {

        /**
         * id : 商品id
         * productCategoryId : 分类id
         * name : 商品名称
         * pic : 商品图片
         * albumPics : 相册图片，逗号分隔
         * price : 价格
         * couponsCount : 兑换券数
         * giftBean : 赠送乐豆
         * isLabel : 1 显示标签
         * labelDesc : 标签文字
         * detailMobileHtml : 详情页HTML
         */

        private String id;
        private String productCategoryId;
        private String name;
        private String pic;
        /**
         * One String of picture paths split on commas: "a.jpg,b.jpg".split(",") gives two entries,
         * while an empty String still gives one empty entry, so skip blanks before loading.
         */
        private String albumPics;
        private String price;
        /**
         * Price and coupon count are both kept as text; nothing here says which one the buyer
         * pays.
         */
        private String couponsCount;
        private String giftBean;
        /**
         * Compare with 1 to show labelDesc; an unset field stays 0, so no label.
         */
        private int isLabel;
        private String labelDesc;
        /**
         * Kept as one String, markup included.
         */
        private String detailMobileHtml;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProductCategoryId() {
            return productCategoryId;
        }

        public void setProductCategoryId(String productCategoryId) {
            this.productCategoryId = productCategoryId;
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

        public String getAlbumPics() {
            return albumPics;
        }

        public void setAlbumPics(String albumPics) {
            this.albumPics = albumPics;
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

        public String getGiftBean() {
            return giftBean;
        }

        public void setGiftBean(String giftBean) {
            this.giftBean = giftBean;
        }

        public int getIsLabel() {
            return isLabel;
        }

        public void setIsLabel(int isLabel) {
            this.isLabel = isLabel;
        }

        public String getLabelDesc() {
            return labelDesc;
        }

        public void setLabelDesc(String labelDesc) {
            this.labelDesc = labelDesc;
        }

        public String getDetailMobileHtml() {
            return detailMobileHtml;
        }

        public void setDetailMobileHtml(String detailMobileHtml) {
            this.detailMobileHtml = detailMobileHtml;
        }
    }

    /**
     * One specification group: its name and the values a buyer can pick from.
     */
    public static class ListBeanX {

        /**
         * productAttributeName : 规格名称
         * list : 规格值
         */

        private String productAttributeName;
        /**
         * Ordered as received; if ProductDetailEventBusBean's position and index are used to find
         * a value, they count into ProductDetailBean.list and this list, so reordering either
         * after a pick points them at the wrong value.
         */
        private List<ListBean> list;

        public String getProductAttributeName() {
            return productAttributeName;
        }

        public void setProductAttributeName(String productAttributeName) {
            this.productAttributeName = productAttributeName;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    public static class ListBean {

        /**
         * value : 规格值
         * imagePath : 规格图片
         * skuIds : 含此规格值的SKU
         */

        private String value;
        private String imagePath;
        /**
         * Long values, while ids elsewhere, such as ProductIdAttributeIdsBean.productId, are
         * Strings; convert one side before comparing. A SKU carrying one picked value from each
         * group is in every picked value's list, e.g. [1, 2] and [2, 3] share only 2.
         */
        private List<Long> skuIds;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public List<Long> getSkuIds() {
            return skuIds;
        }

        public void setSkuIds(List<Long> skuIds) {
            this.skuIds = skuIds;
        }
    }
}
