package com.ixvovia.bean;

/**
 * flag false: the user may not join; message says why.
 */
public class ClusterWhetherBean {

    /**
     * flag : 能否参团
     * message : 提示
     */

    private boolean flag;
    /**
     * An unset boolean is false, so a missing flag reads as "may not join".
     */
    private String message;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
