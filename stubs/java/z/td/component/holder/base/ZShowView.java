/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.holder.base;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a content view in a frame that also holds a loading spinner and a state text (error, no
 * network, empty); the state decides which one shows. Tapping the error or no-network text calls
 * onErrorRetry(). A content view that already has a parent is replaced there by the frame.
 */
public class ZShowView implements IZShowable {
    public static final int STATE_NONE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_NO_NETWORK = 4;
    public static final int STATE_EMPTY = 5;

    protected final Context mContext;
    private final View contentView;
    private FrameLayout rootView;
    private ProgressBar loadingView;
    private TextView stateView;
    private int currentState = STATE_NONE;
    private String emptyDes = "Nothing here yet";

    public ZShowView(Context context, View contentView) {
        mContext = context;
        this.contentView = contentView;
        initView();
    }

    @Override
    public View initView() {
        if (rootView != null) {
            return rootView;
        }
        rootView = new FrameLayout(mContext);
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(contentView);
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            parent.removeView(contentView);
            parent.addView(rootView, index, params);
        }
        rootView.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(mContext);
        rootView.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        stateView = new TextView(mContext);
        stateView.setGravity(Gravity.CENTER);
        stateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        stateView.setMinHeight((int) (120 * mContext.getResources().getDisplayMetrics().density));
        stateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStateClick(currentState);
            }
        });
        rootView.addView(stateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        onDisModeChangeZ(true);
        setStateNone();
        return rootView;
    }

    /** The state text was tapped in the given state. */
    protected void onStateClick(int state) {
        if (state == STATE_ERROR || state == STATE_NO_NETWORK) {
            onErrorRetry();
        }
    }

    private void show(int state, boolean content, boolean loading, String text) {
        currentState = state;
        contentView.setVisibility(content ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        stateView.setVisibility(text != null ? View.VISIBLE : View.GONE);
        stateView.setText(text);
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public View getRootViewZshow() {
        return rootView;
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public int getCurrentState() {
        return currentState;
    }

    /** With false the content stays as it is (a reload behind the shown content). */
    @Override
    public void setStateLoading(boolean isShowLoadView) {
        if (isShowLoadView) {
            show(STATE_LOADING, false, true, null);
        } else {
            currentState = STATE_LOADING;
        }
    }

    @Override
    public void setStateSuccess() {
        show(STATE_SUCCESS, true, false, null);
    }

    @Override
    public void setStateError(String error) {
        show(STATE_ERROR, false, false, (error == null || error.isEmpty() ? "Loading failed" : error) + "\nTap to retry");
    }

    @Override
    public void setStateNoNetwork() {
        show(STATE_NO_NETWORK, false, false, "No network connection\nTap to retry");
    }

    @Override
    public void setStateEmpty() {
        show(STATE_EMPTY, false, false, emptyDes);
    }

    @Override
    public void setStateNone() {
        show(STATE_NONE, true, false, null);
    }

    @Override
    public void setEmptyDesString(String emptyDes) {
        this.emptyDes = emptyDes;
    }

    @Override
    public void onErrorRetry() {
    }

    @Override
    public void onDisModeChangeZ(boolean isDay) {
        stateView.setTextColor(isDay ? Color.parseColor("#666666") : Color.parseColor("#999999"));
    }
}
