/*
 * Sizes itself from the dot count, the radius and the gap (both fixed in dp at construction) plus
 * padding, and in onDraw centres the row in whatever width it was given. Changing the count calls
 * requestLayout because the width depends on it, while changing the current dot only repaints.
 */
package com.ixvovia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page, centred; the current page's dot is drawn in the accent colour.
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int indicatorCount;
    private int currentIndicator;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Radius 3 dp and gap 6 dp; at density 2 that is 6 px and 12 px.
        radius = 3 * density;
        gap = 6 * density;
    }

    public void setIndicatorCount(int indicatorCount) {
        this.indicatorCount = indicatorCount;
        // Falls back to the first dot when the old index no longer fits the new count, e.g. index
        // 4 after the count drops to 3.
        if (currentIndicator >= indicatorCount) {
            currentIndicator = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setCurrentIndicator(int currentIndicator) {
        this.currentIndicator = currentIndicator;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 4 dots, radius 6 and gap 12 give 48 + 36 = 84 px plus the side padding;
        // Math.max keeps a count of 0 from making the gap term negative.
        int width = Math.round(indicatorCount * 2 * radius + Math.max(0, indicatorCount - 1) * gap)
                + getPaddingLeft() + getPaddingRight();
        int height = Math.round(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicatorCount <= 0) {
            return;
        }
        // Only reached with at least one dot, so the gap term here is never negative.
        float total = indicatorCount * 2 * radius + (indicatorCount - 1) * gap;
        // Starts at the centre of the first dot, offset so the row sits in the middle even when
        // the parent gave more or less width than measured.
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < indicatorCount; i++) {
            // An index outside 0..count-1 leaves every dot grey.
            paint.setColor(i == currentIndicator ? Color.parseColor("#FF4C3C") : Color.parseColor("#CCCCCC"));
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
