package com.fn.adsdk.model;

/**
 * Which HTTP services a download tries, in order; the ordinal is the order code
 * DownloadComponentManager takes (0: injected then built-in, 1: built-in only, 2: injected only,
 * 3: built-in then injected).
 */
public enum NetworkPolicy {
    DEFAULT,
    BUILT_IN_ONLY,
    INJECTED_ONLY,
    BUILT_IN_FIRST
}
