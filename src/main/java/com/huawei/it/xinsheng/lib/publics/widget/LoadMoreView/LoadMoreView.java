/*
 * Wraps one content view and adds pull-up-to-load-more. onInterceptTouchEvent decides when an
 * upward drag starts at the content's end. onTouchEvent then moves the content up by half the
 * finger travel and takes the IRefreshStatus through the pull, release and refreshing stages, and
 * setRefreshComplete returns everything to rest. Loading can only start after
 * setIRefreshStatusView and setLoadMoreEnable(true), and onRefresh fires only once a listener is
 * set.
 */
package com.huawei.it.xinsheng.lib.publics.widget.LoadMoreView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.huawei.it.xinsheng.lib.widget.newrefresh.interfaces.IRefreshStatus;

/**
 * Pull up to load more: holds one content view; when loading more is on and the content is
 * scrolled to its end, pulling further up past the status height and letting go asks the listener
 * to load (onRefresh) until setRefreshComplete(). The status is told each stage of the pull.
 */
public class LoadMoreView extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private IRefreshStatus status;
    /**
     * The pull distance at which letting go starts a load; the content also rests this far up
     * while it loads.
     */
    private int statusHeight;
    private boolean enable;
    /**
     * True from a release that starts a load until setRefreshComplete; while it is true, touches
     * are not intercepted.
     */
    private boolean refreshing;
    private boolean dragging;
    /**
     * The Y position the pull is measured from; it is reset where the drag is recognized, so the
     * touch slop is not counted in the pull.
     */
    private float startY;
    private OnRefreshListener listener;
    private final int touchSlop;

    public LoadMoreView(Context context) {
        this(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * @param showStatusView whether the status's own view is shown at the bottom of this view
     *                       (else the content shows the status)
     */
    public void setIRefreshStatusView(IRefreshStatus status, boolean showStatusView, int height) {
        this.status = status;
        this.statusHeight = height;
        View view = status.toView();
        // When showStatusView is false the view is not added, so only the IRefreshStatus callbacks
        // show progress.
        if (showStatusView && view != null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        }
    }

    public void setIRefreshStatusViewHeight(int height) {
        statusHeight = height;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** The load has ended: back to rest. */
    public void setRefreshComplete() {
        refreshing = false;
        dragging = false;
        content().setTranslationY(0);
        if (status != null) {
            status.reset();
        }
    }

    /**
     * Child 0 is taken as the content, so the content must be in place before
     * setIRefreshStatusView appends the status view.
     */
    private View content() {
        return getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enable || refreshing || status == null || getChildCount() == 0) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && startY - ev.getY() > touchSlop && !content().canScrollVertically(1)) {
            // Reached only when the finger has moved up more than the touch slop and the content
            // cannot scroll any further down.
            dragging = true;
            startY = ev.getY();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        // Half the upward finger travel since startY, never negative: 300px up with statusHeight
        // 100 gives a pull of 150.
        float pull = Math.max(0, startY - ev.getY()) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The content moves up by the pull, capped at twice statusHeight: a pull of 150
                // moves it 150, and a pull of 500 stops at 200.
                content().setTranslationY(-Math.min(pull, statusHeight * 2));
                // Progress is the pull divided by statusHeight (150/100 = 1.5); a zero height
                // reports 1 instead of dividing by zero.
                status.pullProgress(pull, statusHeight == 0 ? 1 : pull / statusHeight);
                if (pull >= statusHeight) {
                    status.releaseToRefresh();
                } else {
                    status.pullToRefresh();
                }
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                // A full pull with no listener resets instead of entering the refreshing state.
                if (pull >= statusHeight && listener != null) {
                    refreshing = true;
                    // The content holds one status height up, keeping the status area in view
                    // until setRefreshComplete.
                    content().setTranslationY(-statusHeight);
                    status.refreshing();
                    listener.onRefresh();
                } else {
                    setRefreshComplete();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setRefreshComplete();
                return true;
            default:
                return true;
        }
    }
}
