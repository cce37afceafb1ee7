/*
 * A component that can be started and stopped through two calls.
 */
package com.fn.adsdk.download.aidl;

public interface Controllable {

	void start();

	void stop();
}
