/*
 * Shows one bulletin view at a time and, while attached with at least two, moves to the next every
 * interval with the configured animations. One runnable drives the rotation by posting itself
 * again after each move. setAdapter, attach and detach all remove it first, so repeated calls
 * don't queue a second chain. Item clicks are passed on with the position the view had in the
 * adapter.
 */
package me.bakumon.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewAnimator;

import me.bakumon.library.R;
import me.bakumon.library.adapter.BulletinAdapter;

/**
 * 公告栏：一次显示适配器的一条公告，每隔 bulletinInterval 毫秒以进入/离开动画切到下一条。
 * 有两条以上公告且已挂到窗口上时轮播，离开窗口时停止。
 */
public class BulletinView extends ViewAnimator {

    private static final int DEFAULT_INTERVAL = 3000;

    private int mBulletinInterval;
    private OnBulletinItemClickListener mOnBulletinItemClickListener;

    private final Runnable mFlipRunnable = new Runnable() {
        @Override
        public void run() {
            showNext();
            // Posting again from inside run keeps the rotation going until removeCallbacks stops
            // it; showNext wraps from the last child to the first.
            postDelayed(this, mBulletinInterval);
        }
    };

    public BulletinView(Context context) {
        this(context, null);
    }

    public BulletinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int interval = DEFAULT_INTERVAL;
        int enterAnim = R.anim.bulletin_item_enter;
        int leaveAnim = R.anim.bulletin_item_leave;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BulletinView);
            // Attributes not set in the layout keep the defaults: 3000 ms and the library's own
            // enter and leave animations.
            interval = a.getInt(R.styleable.BulletinView_bulletinInterval, interval);
            enterAnim = a.getResourceId(R.styleable.BulletinView_bulletinEnterAnim, enterAnim);
            leaveAnim = a.getResourceId(R.styleable.BulletinView_bulletinLeaveAnim, leaveAnim);
            a.recycle();
        }
        mBulletinInterval = interval;
        setInAnimation(context, enterAnim);
        setOutAnimation(context, leaveAnim);
    }

    /**
     * 设置适配器：替换当前公告，多于一条时开始轮播。
     *
     * @param adapter 公告栏适配器
     */
    public void setAdapter(BulletinAdapter adapter) {
        removeCallbacks(mFlipRunnable);
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // The index is copied to a final so each click listener reports its own position.
            final int position = i;
            View view = adapter.getView(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBulletinItemClickListener != null) {
                        mOnBulletinItemClickListener.onBulletinItemClick(position);
                    }
                }
            });
            addView(view);
        }
        // Restarts the rotation for the new views; with one view or none nothing is queued.
        startFlipping();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startFlipping();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the rotation so no showNext runs while detached; attaching again restarts it.
        removeCallbacks(mFlipRunnable);
    }

    private void startFlipping() {
        removeCallbacks(mFlipRunnable);
        // Both conditions are checked at each start, so a setAdapter before attach queues nothing
        // and the attach call starts the rotation later.
        if (isAttachedToWindow() && getChildCount() > 1) {
            postDelayed(mFlipRunnable, mBulletinInterval);
        }
    }

    public void setOnBulletinItemClickListener(OnBulletinItemClickListener onBulletinItemClickListener) {
        mOnBulletinItemClickListener = onBulletinItemClickListener;
    }

    /**
     * 公告点击监听
     */
    public interface OnBulletinItemClickListener {
        void onBulletinItemClick(int position);
    }
}
