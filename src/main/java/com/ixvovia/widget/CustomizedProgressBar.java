/*
 * Draws a pill-shaped track in the background paint and, over it, a fill in the progress paint
 * whose width is the clamped ratio currentCount / maxCount times the animation share. The setters
 * only store a value and invalidate, so onDraw works out the fill again on every frame. startAnim
 * drives `shown` from 0 to 1 over one second and invalidates on each step, which makes the fill
 * grow from the left edge.
 */
package com.ixvovia.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded horizontal bar filled to currentCount / maxCount. startAnim() grows the fill from
 * empty to that share.
 */
public class CustomizedProgressBar extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int maxCount = 100;
    private int currentCount;
    /** Share of currentCount drawn now, 0 to 1; startAnim() runs it up to 1. */
    private float shown = 1f;

    public CustomizedProgressBar(Context context) {
        this(context, null);
    }

    public CustomizedProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomizedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setColor(Color.parseColor("#FFE0DC"));
        progressPaint.setColor(Color.parseColor("#FF4C3C"));
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    /**
     * Each call builds a new animator that starts `shown` at 0, so the fill regrows from empty
     * even if it was already drawn in full.
     */
    public void startAnim() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shown = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default height is 10 dp rounded to pixels; resolveSize lets an exact parent size, or a
        // smaller at-most limit, win over it.
        int height = Math.round(10 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height gives fully round ends to both the track and the
        // fill.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        // A zero or negative maximum leaves only the track, and keeps the division below from
        // running on it.
        if (maxCount <= 0) {
            return;
        }
        // Example: currentCount 30 and maxCount 120 give 0.25; halfway through the animation
        // (shown 0.5) the fill covers 0.125 of the width. A count above the maximum clamps to 1, a
        // negative one to 0.
        float share = Math.max(0f, Math.min(1f, (float) currentCount / maxCount)) * shown;
        // At share 0 nothing is drawn, so no zero-width rounded rect appears at the left edge.
        if (share > 0f) {
            rect.set(0, 0, getWidth() * share, getHeight());
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
