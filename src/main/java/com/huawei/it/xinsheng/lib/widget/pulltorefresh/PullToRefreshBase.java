/*
 * Stacks a header TextView over a view T in a vertical LinearLayout and drives a pull-down refresh
 * with touch interception. A move down past the touch slop while isReadyForPullStart holds starts
 * a pull. The header then grows with half the finger's travel, capped at twice its full height.
 * Releasing at the full height or past it calls setRefreshing, which fixes the header open and
 * calls onPullDownToRefresh; anything less collapses it again. refreshing stays true, blocking new
 * pulls, until onRefreshComplete.
 */
package com.huawei.it.xinsheng.lib.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.R;

/**
 * A view (T) that refreshes when pulled down from its top: a header over it grows with the pull
 * and, released past its full height, shows the refreshing state and calls the listener's
 * onPullDownToRefresh until onRefreshComplete. Children given in XML go into the view T.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private final TextView header;
    private final T refreshableView;
    private final int touchSlop;
    /**
     * The header's full height is 56dp; at a density of 3 that is 168px.
     */
    private final int headerHeight;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> onRefreshListener;
    private boolean refreshing;
    private boolean pulling;
    /**
     * The y of the last down event, from which every pull distance is measured.
     */
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        // These call super.addView because this class's addView is overridden to route children
        // into T.
        super.addView(header, -1, new LayoutParams(-1, 0));
        header.setVisibility(GONE);
        // Subclasses build T here, before their own constructors run.
        refreshableView = createRefreshableView(context, attrs);
        super.addView(refreshableView, -1, new LayoutParams(-1, -1));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the view shows its top, so a pull down can start. */
    protected abstract boolean isReadyForPullStart();

    /**
     * Routes every child, XML children included, into T, so T must be a ViewGroup whenever
     * children are added.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ((ViewGroup) refreshableView).addView(child, index, params);
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the refreshing state and calls the listener, as a pull would. */
    public void setRefreshing(boolean doScroll) {
        // A second call during a refresh, or any call while disabled, does nothing, so the
        // listener hears once per refresh.
        if (mode == Mode.DISABLED || refreshing) {
            return;
        }
        refreshing = true;
        setHeader(headerHeight, R.string.ptr_refreshing);
        if (onRefreshListener != null) {
            onRefreshListener.onPullDownToRefresh(this);
        }
    }

    public void onRefreshComplete() {
        refreshing = false;
        setHeader(0, R.string.ptr_pull);
    }

    private void setHeader(int height, int textId) {
        header.getLayoutParams().height = height;
        header.setVisibility(height > 0 ? VISIBLE : GONE);
        header.setText(textId);
        header.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While disabled or refreshing, touches pass straight to T.
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulling = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && event.getY() - downY > touchSlop && isReadyForPullStart()) {
            pulling = true;
        }
        // Once a pull starts, every later event of that touch comes here and goes to onTouchEvent.
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        // The header moves half as far as the finger. A 400px drag gives a pull of 200.
        int pull = (int) Math.max(0, (event.getY() - downY) / 2);
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // With a header height of 168, a pull of 200 shows the release text and the header at
            // 200px. The height is capped at twice the full height, 336.
            setHeader(Math.min(pull, headerHeight * 2), pull >= headerHeight ? R.string.ptr_release : R.string.ptr_pull);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            pulling = false;
            // A cancel always collapses the header. Only a real release that reached the full
            // height refreshes.
            if (pull >= headerHeight && event.getAction() == MotionEvent.ACTION_UP) {
                setRefreshing(true);
            } else {
                onRefreshComplete();
            }
        }
        return true;
    }

    public enum Mode {
        DISABLED,
        PULL_FROM_START
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
