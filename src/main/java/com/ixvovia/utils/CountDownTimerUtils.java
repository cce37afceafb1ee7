/*
 * Counts down on a TextView. Each tick disables it and shows the whole seconds left (59,400 ms
 * shows 59) plus a fixed suffix in colorRes; onFinish re-enables it with the text given to
 * setText.
 */
package com.ixvovia.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 发送验证码倒计时的方法
 */

public class CountDownTimerUtils extends CountDownTimer {

    private TextView timeTv;
    private String timeStr;
    private int colorRes = Color.parseColor("#ff392e");

    public CountDownTimerUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * Must be called before start(), since onTick and onFinish use timeTv directly.
     */
    public void setText(TextView btn,String str){
        timeTv = btn;
        timeStr = str;
    }

    public void setColors(int colors){
        colorRes = colors;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        timeTv.setEnabled(false);
        timeTv.setText(millisUntilFinished / 1000 + "秒后重新发送");
        timeTv.setTextColor(colorRes);
    }

    @Override
    public void onFinish() {
        timeTv.setEnabled(true);
        timeTv.setText(timeStr);
    }
}
