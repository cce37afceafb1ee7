// Stand-in for the GDT ad network SDK's rewarded video screen, which no registry serves: a plain
// screen with the word "广告" and a close button. Closing it ends the ad (RewardVideoAD.onScreenClosed).
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RewardVideoAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final RewardVideoAD ad = RewardVideoAD.SHOWING.remove(getIntent().getIntExtra(RewardVideoAD.EXTRA_AD_ID, 0));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView text = new TextView(this);
        text.setText("广告");
        text.setTextSize(32);
        layout.addView(text);
        Button close = new Button(this);
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                if (ad != null) {
                    ad.onScreenClosed();
                }
            }
        });
        layout.addView(close);
        setContentView(layout);
    }
}
