package com.fn.adsdk.download.aidl;

import java.util.List;

/**
 * Receives a list of strings (the forbidden URLs) and answers whether it holds any.
 */
public interface StringListCallback {

    void addAll(List<String> list);

    boolean isEmpty();
}
