/*
 * Receives a progress update as current and total int values.
 */
package com.fn.adsdk.download.aidl;

public interface ProgressListener {

	void onProgressChanged(int current, int total);
}
