package com.ixvovia.bean;

import java.io.Serializable;

/**
 * Serializable: the life tab hands the brand list to its fragments in a Bundle.
 */
public class JfshouClassifyBean implements Serializable {

    /**
     * brandId : 品牌id
     * brandName : 品牌名称
     * brandLogo : 品牌图标
     */

    private String brandId;
    /**
     * Any added field must itself be Serializable, or putting this bean in a Bundle fails; the
     * three Strings here already are.
     */
    private String brandName;
    private String brandLogo;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }
}
