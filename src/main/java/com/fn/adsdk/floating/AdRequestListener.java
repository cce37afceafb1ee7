/*
 * Callback for a request outcome; a failure carries an integer type code.
 */
package com.fn.adsdk.floating;

public interface AdRequestListener{
    void onSuccess();
    void onFailure(int type);
}
