package com.ixvovia.widget.emptyview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Covers a screen's content with a state: loading, empty or no network. It starts hidden and
 * hides itself again on showContent(). A tap on the empty or network state goes to the listener
 * set for that state.
 */
public class EmptyView extends FrameLayout {

    /**
     * The state only picks the click listener and whether the spinner shows. EMPTY and
     * EMPTY_NO_ACTION show the same text.
     */
    private static final int STATE_CONTENT = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_NETWORK = 3;
    private static final int STATE_EMPTY_NO_ACTION = 4;

    private ProgressBar progressBar;
    private TextView tvMessage;
    private int state = STATE_CONTENT;

    private OnClickListener onClickListenerEmpty;
    private OnClickListener onClickListenerNetwork;
    private OnClickListener onClickListenerError;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Built in code with no layout file. It starts GONE, so the content shows until a show method
     * is called.
     */
    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        box.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.parseColor("#666666"));
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMessage.setGravity(Gravity.CENTER);
        box.addView(tvMessage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The box fills the view and centres its spinner and message.
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        // Clickable in every state, so taps never reach the content underneath.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickListener listener = null;
                // Loading, empty-without-action and content states swallow the tap; only empty and
                // network pass it on.
                if (state == STATE_EMPTY) {
                    listener = onClickListenerEmpty;
                } else if (state == STATE_NETWORK) {
                    listener = onClickListenerNetwork;
                }
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        setVisibility(GONE);
    }

    public void showLoading() {
        show(STATE_LOADING, "加载中…");
    }

    public void showEmpty() {
        show(STATE_EMPTY, "暂无数据");
    }

    /**
     * The empty state without the empty listener: a tap does nothing.
     */
    public void empty() {
        show(STATE_EMPTY_NO_ACTION, "暂无数据");
    }

    public void showNetwork() {
        show(STATE_NETWORK, "网络连接失败");
    }

    /**
     * Hides the whole view and sets the state back to content, so no listener is picked.
     */
    public void showContent() {
        state = STATE_CONTENT;
        setVisibility(GONE);
    }

    public void setOnClickListenerEmpty(OnClickListener onClickListenerEmpty) {
        this.onClickListenerEmpty = onClickListenerEmpty;
    }

    public void setOnClickListenerNetwork(OnClickListener onClickListenerNetwork) {
        this.onClickListenerNetwork = onClickListenerNetwork;
    }

    /**
     * Kept for the screens that set it; no call here shows an error state, so it is never called.
     */
    public void setOnClickListenerError(OnClickListener onClickListenerError) {
        this.onClickListenerError = onClickListenerError;
    }

    /**
     * Every state but content goes through here and makes the view visible. The spinner shows only
     * while loading.
     */
    private void show(int state, String message) {
        this.state = state;
        progressBar.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        tvMessage.setText(message);
        setVisibility(VISIBLE);
    }
}
