// Stand-in for the pay-password view com.lzj.pass.dialog.PayPassView (no registry serves it),
// built in code: a close button and a hint, six boxes that fill with dots, a "forgot" link and a
// number pad. The sixth digit reports the password to OnPayClickListener.onPassFinish.
package com.lzj.pass.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PayPassView extends LinearLayout {

    private static final int LENGTH = 6;

    public interface OnPayClickListener {
        void onPassFinish(String passContent);

        void onPayClose();

        void onPayForget();
    }

    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private final TextView hintView;
    private final TextView forgetView;
    private OnPayClickListener listener;

    public PayPassView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView close = text("×", 22, Color.DKGRAY);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPayClose();
                }
            }
        });
        hintView = text("", 17, Color.BLACK);
        hintView.setGravity(Gravity.CENTER);
        header.addView(close);
        header.addView(hintView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // keeps the hint centred against the close button
        header.addView(text("×", 22, Color.TRANSPARENT));
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setGravity(Gravity.CENTER);
        int boxSize = dp(44);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = text("", 20, Color.BLACK);
            box.setGravity(Gravity.CENTER);
            box.setPadding(0, 0, 0, 0);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(dp(1), Color.GRAY);
            box.setBackground(border);
            boxes[i] = box;
            boxRow.addView(box, new LayoutParams(boxSize, boxSize));
        }
        addView(boxRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        forgetView = text("", 14, Color.BLUE);
        forgetView.setGravity(Gravity.END);
        forgetView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPayForget();
                }
            }
        });
        addView(forgetView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫"};
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52)));
            }
            final String key = keys[i];
            TextView keyView = text(key, 22, Color.BLACK);
            keyView.setGravity(Gravity.CENTER);
            keyView.setBackgroundColor(key.isEmpty() ? Color.LTGRAY : Color.rgb(0xF2, 0xF2, 0xF2));
            LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.setMargins(1, 1, 1, 1);
            row.addView(keyView, params);
            if (key.equals("⌫")) {
                keyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (password.length() > 0) {
                            password.deleteCharAt(password.length() - 1);
                            showDigits();
                        }
                    }
                });
            } else if (!key.isEmpty()) {
                keyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addDigit(key);
                    }
                });
            }
        }
    }

    public void setHintText(String hintText) {
        hintView.setText(hintText);
    }

    public void setForgetText(String forgetText) {
        forgetView.setText(forgetText);
    }

    public void setForgetColor(int color) {
        forgetView.setTextColor(color);
    }

    /**
     * In sp.
     */
    public void setForgetSize(float size) {
        forgetView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the digits entered so far, so the password can be typed again.
     */
    public void cleanAllTv() {
        password.setLength(0);
        showDigits();
    }

    private void addDigit(String digit) {
        if (password.length() >= LENGTH) {
            return;
        }
        password.append(digit);
        showDigits();
        if (password.length() == LENGTH && listener != null) {
            listener.onPassFinish(password.toString());
        }
    }

    private void showDigits() {
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }

    private TextView text(String text, float sizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setPadding(dp(12), dp(10), dp(12), dp(10));
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
