/*
 * A component with a single start call and no stop.
 */
package com.fn.adsdk.download.aidl;

public interface Startable {

	void start();
}
