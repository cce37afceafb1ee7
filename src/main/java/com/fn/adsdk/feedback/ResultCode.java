/*
 * Immutable pair of code and description strings. The constructor is protected in a final class,
 * so only code in this package, such as ResultCodes, can create instances.
 */
package com.fn.adsdk.feedback;

public final class ResultCode {
    protected String code;
    protected String desc;

    protected ResultCode(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public final String getCode() {
        return this.code;
    }

    /**
     * For code "1" and desc "ok" this returns "code[ 1 ],desc[ ok ]".
     */
    public final String describe() {
        return "code[ " + this.code + " ]," + "desc[ " + this.desc + " ]";
    }

    public final String getDesc() {
        return this.desc;
    }
}
