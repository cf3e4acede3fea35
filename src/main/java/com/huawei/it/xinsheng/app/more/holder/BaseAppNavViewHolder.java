/*
 * Builds the shared section layout for the app-navigation holders: a header row with title, action
 * text and divider lines, above a five-column grid RecyclerView with an empty-state tip. initView
 * finds the views and sets up grid padding and the divider decoration. It then asks the subclass
 * for its adapter, then calls initView4Other, then applies day or night colours, so subclass hooks
 * run once the views and adapter exist. Edit mode is held in isAction and pushed to the adapter by
 * notifyEditChanged; subclasses read it in their tap handlers and report adds and removals through
 * IAppEditListener.
 */
package com.huawei.it.xinsheng.app.more.holder;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.adapter.BaseAppNavAdapter;
import com.huawei.it.xinsheng.app.more.bean.AppInfoBean;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.widget.itemdecoration.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import z.td.component.bean.zinterface.base.BaseBeanAble;
import z.td.component.holder.base.BaseHolder;
import z.td.component.utils.ResourceUtil;

/**
 * <p>
 * 应用导航项目基类
 * </p>
 */
public abstract class BaseAppNavViewHolder extends BaseHolder<BaseBeanAble> {

    protected View ll_mulitem;
    protected View line_v;
    protected TextView title;
    protected TextView tv_action;
    protected View line_big;
    protected View line_small;
    protected TextView tv_empty_tip;
    protected RecyclerView mRecyclerView;

    /**
     * Created in initView and null before it, which is why the notify methods check it before use.
     */
    protected BaseAppNavAdapter mAdapter;
    protected ItemTouchHelper itemTouchHelper;
    /**
     * Starts empty and is handed to the adapter when a subclass builds it in getAppNavAdapter.
     */
    protected List<AppInfoBean> results = new ArrayList<>();
    /**
     * True while the section is in edit mode. Set by notifyEditChanged, and also flipped directly
     * by the action button in CustomAppNavHolder.
     */
    protected boolean isAction;
    /**
     * Must be set through setAppEditListener before any edit-mode tap, because the subclasses' tap
     * handlers call it without a null check.
     */
    public IAppEditListener appEditListener;

    public BaseAppNavViewHolder(Context mContext) {
        super(mContext);
    }

    @Override
    protected void refreshView() {

    }

    public void setViewData(List<AppInfoBean> data) {
        // Hands the new list to the adapter's notifyDataSetChanged(List) overload; only valid
        // after initView has created mAdapter.
        mAdapter.notifyDataSetChanged(data);
    }

    @Override
    protected View initView() {
        View rootView = View.inflate(mContext, R.layout.app_nav_layout, null);
        ll_mulitem = rootView.findViewById(R.id.ll_mulitem);
        line_v = ll_mulitem.findViewById(R.id.line_v);
        title = (TextView) ll_mulitem.findViewById(R.id.title);
        tv_action = (TextView) ll_mulitem.findViewById(R.id.tv_action);
        line_big = ll_mulitem.findViewById(R.id.line_big);
        line_small = ll_mulitem.findViewById(R.id.line_small);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.rcv_more);
        ll_mulitem.setVisibility(View.VISIBLE);
        tv_empty_tip = (TextView) rootView.findViewById(R.id.tv_empty_tip);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        mRecyclerView.setLayoutManager(layoutManager);
        // Right and bottom padding subtract the same two dimensions the divider decoration below
        // receives, while left and top keep the full outer value. For example, an outer value of
        // 16 and a divider size of 1 give 15.
        int rightPadding = (int) ResourceUtil.getDimension(2047213574) - (int) ResourceUtil.getDimension(2047213573);
        int bottomPadding = (int) ResourceUtil.getDimension(2047213574) - (int) ResourceUtil.getDimension(2047213572);
        mRecyclerView.setPadding((int) ResourceUtil.getDimension(2047213574), (int) ResourceUtil.getDimension(2047213574), rightPadding, bottomPadding);
        DividerGridItemDecoration decoration = new DividerGridItemDecoration(ResourceUtil.getDrawable(2046952422),
                (int) ResourceUtil.getDimension(2047213572), (int) ResourceUtil.getDimension(2047213573));
        mRecyclerView.addItemDecoration(decoration);
        // The adapter is created after the RecyclerView is configured, so getAppNavAdapter can use
        // mContext and results but nothing that initView4Other sets up later.
        mAdapter = getAppNavAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Runs after the adapter is attached, so a subclass can wire extra behaviour to it, as
        // CustomAppNavHolder does with drag support.
        initView4Other();
        // Needs the header views found above, so it must stay after the findViewById calls.
        refreshForDayOrNight();
        return rootView;
    }

    protected abstract BaseAppNavAdapter getAppNavAdapter();

    protected void initView4Other() {

    }

    /**
     * Stores the flag, passes it to the adapter and rebinds every row; before initView only the
     * flag is stored.
     */
    public void notifyEditChanged(boolean isAction) {
        this.isAction = isAction;
        if (mAdapter != null) {
            mAdapter.setAction(isAction);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebinds all rows without changing the edit flag.
     */
    public void notifyEditChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setAppEditListener(IAppEditListener appEditListener) {
        this.appEditListener = appEditListener;
    }

    /**
     * Reapplies header colours for the current day or night mode before rebinding rows, so a mode
     * switch reaches both the header and the items.
     */
    public void notifyDataSetChangedForce() {
        refreshForDayOrNight();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only line_big, line_small, title and the empty tip differ between modes; line_v and
     * tv_action get the same colour in both branches.
     */
    private void refreshForDayOrNight() {
        if (ModeInfo.isDay()) {
            line_v.setBackgroundColor(ResourceUtil.getColor(2047344877));
            line_big.setBackgroundColor(ResourceUtil.getColor(2047344645));
            line_small.setBackgroundColor(ResourceUtil.getColor(2047344643));
            title.setTextColor(ResourceUtil.getColor(2047344653));
            tv_action.setTextColor(ResourceUtil.getColor(2047344877));
            tv_empty_tip.setTextColor(ResourceUtil.getColor(2047344647));
        } else {
            line_v.setBackgroundColor(ResourceUtil.getColor(2047344877));
            line_big.setBackgroundColor(ResourceUtil.getColor(2047344646));
            line_small.setBackgroundColor(ResourceUtil.getColor(2047344644));
            title.setTextColor(ResourceUtil.getColor(2047344654));
            tv_action.setTextColor(ResourceUtil.getColor(2047344877));
            tv_empty_tip.setTextColor(ResourceUtil.getColor(2047344649));
        }
    }

    /**
     * 应用条目编辑接口
     */
    public interface IAppEditListener {

        /**
         * Called by the tap handlers once an add passes their checks; the holder then flags the
         * bean as added itself.
         */
        void onAddAPP(AppInfoBean item);

        /**
         * Receives the bean after the adapter has already removed it.
         */
        void onDeleteApp(AppInfoBean item);

        /**
         * Checked before each add in the all-apps and circle holders; returning true blocks the
         * add.
         */
        boolean isAddLimit();
    }
}
