// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.SmartRefreshLayout), a library no
// registry serves; written from this app's calls, with only the members it uses.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A layout around one content view. Pulling the content down while it is at its top calls
 * {@code onRefresh}, pulling it up while it is at its end calls {@code onLoadMore} (each only when
 * enabled); the content stays pulled aside, with a line of text in the gap, until
 * {@link #finishRefresh()} / {@link #finishLoadMore()}.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;
    /** Share of the finger's travel the content follows. */
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private final int triggerDistance;
    private final TextView header;
    private final TextView footer;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean footerFollowWhenNoMoreData;
    private OnRefreshLoadMoreListener listener;

    private int state = IDLE;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragDirection;
    /** How far the finger has pulled the content (positive: down). */
    private float pullOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        header = addIndicator(Gravity.TOP);
        footer = addIndicator(Gravity.BOTTOM);
    }

    private TextView addIndicator(int gravity) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setVisibility(INVISIBLE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, triggerDistance, gravity));
        return view;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** Kept for the callers; this layout has no "no more data" state for the footer to follow. */
    public void setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        footerFollowWhenNoMoreData = enabled;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            settle(0);
        }
    }

    @Override
    public void finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            settle(0);
        }
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                dragDirection = startDirection(ev.getY() - downY);
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    dragDirection = startDirection(ev.getY() - downY);
                }
                if (dragDirection != 0) {
                    pull(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                pullOffset = 0;
                dragDirection = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Which pull a vertical move of dy starts, if any. */
    private int startDirection(float dy) {
        View content = content();
        if (state != IDLE || content == null) {
            return 0;
        }
        if (dy > touchSlop && enableRefresh && !canScroll(content, -1)) {
            return 1;
        }
        if (dy < -touchSlop && enableLoadMore && !canScroll(content, 1)) {
            return -1;
        }
        return 0;
    }

    private void pull(float dy) {
        View content = content();
        float offset = (dy - dragDirection * touchSlop) * DRAG_RATE;
        if (dragDirection > 0) {
            offset = Math.max(0, Math.min(offset, 2 * triggerDistance));
        } else {
            offset = Math.min(0, Math.max(offset, -2 * triggerDistance));
        }
        pullOffset = offset;
        content.animate().cancel();
        content.setTranslationY(offset);
        boolean enough = Math.abs(offset) >= triggerDistance;
        if (dragDirection > 0) {
            header.setText(enough ? "释放立即刷新" : "下拉可以刷新");
            header.setVisibility(VISIBLE);
        } else {
            footer.setText(enough ? "释放立即加载" : "上拉加载更多");
            footer.setVisibility(VISIBLE);
        }
    }

    private void release(boolean fingerUp) {
        if (!fingerUp || Math.abs(pullOffset) < triggerDistance) {
            settle(0);
        } else if (dragDirection > 0) {
            state = REFRESHING;
            header.setText("正在刷新…");
            settle(triggerDistance);
            if (listener != null) {
                listener.onRefresh(this);
            }
        } else {
            state = LOADING;
            footer.setText("正在加载…");
            settle(-triggerDistance);
            if (listener != null) {
                listener.onLoadMore(this);
            }
        }
    }

    /** Moves the content to the given offset; at 0 the header and footer hide again. */
    private void settle(final float offset) {
        View content = content();
        if (content == null) {
            return;
        }
        content.animate().translationY(offset).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (offset == 0) {
                    header.setVisibility(INVISIBLE);
                    footer.setVisibility(INVISIBLE);
                }
            }
        });
    }

    /** The one child given in the layout (the first that is not the header or footer). */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /** Whether the view, or a shown view inside it, can still scroll in the direction (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
