/*
 * A keyed object that fills its fields from a JSONObject.
 */
package com.fn.adsdk.download.aidl;

import org.json.JSONObject;

public interface JsonSerializable {

	String getKey();

	void fromJson(JSONObject jsonObject);
}
