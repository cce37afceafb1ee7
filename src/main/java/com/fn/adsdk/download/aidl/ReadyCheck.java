package com.fn.adsdk.download.aidl;

/**
 * Implementations report whether they are ready to proceed.
 */
public interface ReadyCheck {

	boolean isReady();
}
