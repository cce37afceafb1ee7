/*
 * The constructor builds a row of six equal-width bordered boxes, then lays the EditText over them
 * with transparent text and background and no cursor, so taps and the keyboard go to it while only
 * the boxes show. afterTextChanged is the one path from typing to screen and listener: it repaints
 * every box from the current length, then reports to the listener. getEditContent reads the digits
 * from the EditText, since the boxes only ever hold dots.
 */
package com.ixvovia.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Six boxes for a six-digit password, over a hidden EditText that takes the typing. Each typed
 * digit shows as a dot in its box. The listener hears inputComplete() when all six are typed and
 * invalidContent() on any other change.
 */
public class VerifyCodeView extends RelativeLayout {

    /**
     * Sets both the number of boxes and the input length limit, so the two always match.
     */
    private static final int LENGTH = 6;

    private final EditText editText;
    private final TextView[] textViews = new TextView[LENGTH];
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;

        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            // The border is one dp wide, rounded to whole pixels.
            border.setStroke(Math.round(density), Color.parseColor("#CCCCCC"));
            box.setBackground(border);
            // Width 0 with weight 1 shares the row equally among the boxes; each box is 45 dp
            // tall.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, Math.round(45 * density), 1f);
            if (i > 0) {
                // Only boxes after the first get a left margin, giving five 6 dp gaps between six
                // boxes and none at the outer edges.
                params.leftMargin = Math.round(6 * density);
            }
            boxes.addView(box, params);
            textViews[i] = box;
        }
        // Added before the EditText, so the EditText is drawn on top and gets the touches.
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        // Opens a numeric keyboard; the password variation keeps the typed digits masked.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps input at six characters, so afterTextChanged never sees a longer text and the loop
        // below never needs more boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) {
                    // Every box is rewritten on each change, so deleting also blanks the boxes
                    // behind: with 3 digits, boxes 0 to 2 show a dot and 3 to 5 are empty.
                    textViews[i].setText(i < s.length() ? "●" : "");
                }
                // With no listener set, the boxes still update and nothing is reported.
                if (inputCompleteListener != null) {
                    if (s.length() == LENGTH) {
                        inputCompleteListener.inputComplete();
                    } else {
                        // Reported for every length short of six, including 0 after the text is
                        // cleared.
                        inputCompleteListener.invalidContent();
                    }
                }
            }
        });
        // Same 45 dp height as the boxes, so the hidden field covers the whole row.
        LayoutParams editParams = new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(45 * density));
        addView(editText, editParams);
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    /**
     * Nothing is reported for text typed before the listener is set until the next change.
     */
    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
