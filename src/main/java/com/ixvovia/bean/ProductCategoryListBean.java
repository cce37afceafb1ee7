/*
 * Holds one top-level node of the category tree that DataManager.productCategoryList returns as a
 * list. Each node keeps its second-level nodes in children, and each of those keeps third-level
 * leaves, the only level with an icon; walking the whole tree takes two nested loops over
 * getChildren().
 */
package com.ixvovia.bean;

import java.util.List;

/**
 * Three levels of categories: this bean, ChildrenBeanX, ChildrenBean.
 */
public class ProductCategoryListBean {

    /**
     * id : 一级分类id
     * name : 一级分类名称
     * children : 二级分类
     */

    private String id;
    private String name;
    /**
     * Stays null until setChildren runs, so guard it before the outer loop.
     */
    private List<ChildrenBeanX> children;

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

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    public static class ChildrenBeanX {

        /**
         * id : 二级分类id
         * name : 二级分类名称
         * children : 三级分类
         */

        private String id;
        private String name;
        /**
         * Leaves of this second-level node; null until setChildren runs, like the list one level
         * up.
         */
        private List<ChildrenBean> children;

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

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * The deepest level: it has no children, only an id, a name and an icon.
         */
        public static class ChildrenBean {

            /**
             * id : 三级分类id
             * name : 三级分类名称
             * icon : 三级分类图标
             */

            private String id;
            private String name;
            /**
             * Kept as text; nothing here checks that it points to an image.
             */
            private String icon;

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

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
