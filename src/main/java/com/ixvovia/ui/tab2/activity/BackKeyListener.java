/*
 * Consumes the back key's release event and lets every other key event pass; the stored
 * reward-video listener is only kept as a field.
 */
package com.ixvovia.ui.tab2.activity;

import android.view.KeyEvent;
import android.view.View;

import com.fn.adsdk.common.listener.RewardVideoListener;

/**
 * 拦截返回键抬起事件
 */
class BackKeyListener implements View.OnKeyListener {
    final RewardVideoListener outer;

    BackKeyListener(RewardVideoListener outer) {
        this.outer = outer;
    }

    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Key code 4 is back and action 1 is up, so this returns true only when both match.
        return !(keyCode != 4 || event.getAction() != 1);
    }
}
