package com.fn.adsdk.model;

public class ValueStub {

    // always throws a NullPointerException
    public String getValue() {
        throw null;
    }
}
