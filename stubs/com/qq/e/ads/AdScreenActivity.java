// Stand-in for the GDT ad network SDK's full-screen ad screen, which no registry serves: a plain
// screen with the word "广告", which a tap clicks, and a 关闭 button. The rewarded video and the
// interstitial open it for the ad they show and hear what happens on it through AdScreenActivity.Ad.
package com.qq.e.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class AdScreenActivity extends Activity {
    private static final String EXTRA_AD_ID = "ad_screen_id";
    /**
     * Ads on screen, by the id their screen carries.
     */
    private static final Map<Integer, Ad> SHOWING = new HashMap<>();
    private static int nextId;

    /**
     * What an ad hears from its screen.
     */
    public interface Ad {
        void onScreenShown();

        void onScreenClicked();

        void onScreenClosed();
    }

    public static void open(Activity activity, Ad ad) {
        int id = ++nextId;
        SHOWING.put(id, ad);
        activity.startActivity(new Intent(activity, AdScreenActivity.class).putExtra(EXTRA_AD_ID, id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Ad ad = SHOWING.remove(getIntent().getIntExtra(EXTRA_AD_ID, 0));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView text = new TextView(this);
        text.setText("广告");
        text.setTextSize(32);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ad != null) {
                    ad.onScreenClicked();
                }
            }
        });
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
        if (ad != null) {
            ad.onScreenShown();
        }
    }
}
