/*
 * Carries one page of DataManager.productSearch results, asked for by keyword, category, sort type
 * and page. Each entry in list is a ListBean whose isExchange tells whether its price or its
 * couponsCount applies.
 */
package com.ixvovia.bean;

import java.util.List;

public class ProductSearchBean {

    /**
     * list : 商品列表
     */

    private List<ListBean> list;

    /**
     * Stays null until setList runs; an empty page and a missing list need the same guard.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * id : 商品id
         * name : 商品名称
         * pic : 商品图片
         * price : 价格
         * couponsCount : 兑换券数
         * sale : 销量
         * isExchange : 0 按价格购买，1 按券兑换
         */

        private String id;
        private String name;
        private String pic;
        private String price;
        private String couponsCount;
        /**
         * Sales count as text; sort or compare it only after parsing.
         */
        private String sale;
        /**
         * An unset field stays 0, the by-price case, so an entry without it is read as bought by
         * price.
         */
        private int isExchange;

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

        public String getCouponsCount() {
            return couponsCount;
        }

        public void setCouponsCount(String couponsCount) {
            this.couponsCount = couponsCount;
        }

        public String getSale() {
            return sale;
        }

        public void setSale(String sale) {
            this.sale = sale;
        }

        public int getIsExchange() {
            return isExchange;
        }

        public void setIsExchange(int isExchange) {
            this.isExchange = isExchange;
        }
    }
}
