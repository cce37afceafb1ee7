/*
 * Turns every received broadcast into an EventBus event carrying the current connectivity state as
 * a boolean. It reads the state through NetworkUtils, logs it, and posts it to subscribers of the
 * network_connect tag.
 */
package com.ixvovia.configure.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.NetworkUtils;

import org.simple.eventbus.EventBus;

/**
 * @Description:网络监听
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    private static final String TAG = "NetworkConnectChangedReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        // The intent's contents are ignored and the live state is queried instead. Repeated
        // broadcasts can therefore post the same value more than once.
        boolean isConnect = NetworkUtils.isConnected();

        LogUtils.d(TAG + "——当前网络——" + isConnect);
        // Only subscribers registered under the network_connect tag with a boolean parameter
        // receive this post.
        EventBus.getDefault().post(isConnect, "network_connect");
    }
}
