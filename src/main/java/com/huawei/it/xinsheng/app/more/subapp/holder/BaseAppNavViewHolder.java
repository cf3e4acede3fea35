/*
 * Base holder for one app-navigation section: it inflates a header and a five-column grid, builds
 * the adapter through getAppNavAdapter, and lets subclasses customise the view in initView4Other.
 * Edit mode is kept both here (isAction, read by the click handlers) and in the adapter, and
 * notifyEditChanged updates both and rebinds. Colours of the header lines, title, action text and
 * empty hint follow day or night mode when the view is built and on a forced refresh.
 */
package com.huawei.it.xinsheng.app.more.subapp.holder;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.subapp.adapter.BaseAppNavAdapter;
import com.huawei.it.xinsheng.app.more.bean.AppInfoBean;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.widget.itemdecoration.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import z.td.component.bean.zinterface.base.BaseBeanAble;
import z.td.component.holder.base.BaseHolder;
import z.td.component.utils.ResourceUtil;

public abstract class BaseAppNavViewHolder extends BaseHolder<BaseBeanAble> {
    protected BaseAppNavAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    public IAppEditListener appEditListener;

    protected View ll_mulitem;
    protected View line_v;
    protected TextView title;
    protected TextView tv_action;
    protected View line_big;
    protected View line_small;

    protected boolean isAction;

    /**
     * Starts empty; subclasses hand this list to their adapter in getAppNavAdapter.
     */
    protected List<AppInfoBean> results = new ArrayList<AppInfoBean>();
    protected TextView tv_empty_tip;
    protected ItemTouchHelper itemTouchHelper;

    public BaseAppNavViewHolder(Context context) {
        super(context);
    }

    /**
     * mAdapter is assigned only in initView, which must have run before this is called.
     */
    public void setViewData(List<AppInfoBean> data) {
        mAdapter.notifyDataSetChanged(data);
    }

    protected void refreshView() {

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

        tv_empty_tip = (TextView)rootView.findViewById(R.id.tv_empty_tip);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));

        // Right and bottom padding each subtract one of the two sizes later given to the divider
        // decoration. For example, 12px of padding and 2px dividers leave 10px on those sides.
        int padding_R = ((int) ResourceUtil.getDimension(2047213572) - (int) ResourceUtil.getDimension(2047213571)) ;
        int padding_B = ((int) ResourceUtil.getDimension(2047213572) - (int)ResourceUtil.getDimension(2047213570)) ;
        mRecyclerView.setPadding((int) ResourceUtil.getDimension(2047213572),(int)ResourceUtil.getDimension(2047213572),padding_R,padding_B);

        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(ResourceUtil.getDrawable(2046952581), (int) ResourceUtil.getDimension(2047213570), (int) ResourceUtil.getDimension(2047213571)));

        // The adapter is created after layout and decoration are set and before initView4Other, so
        // subclass hooks can use mAdapter and mRecyclerView.
        mAdapter = getAppNavAdapter();
        mRecyclerView.setAdapter(mAdapter);

        initView4Other();
        // The colour pass runs last because it styles the header views found above.
        refreshForDayOrNight();
        return rootView;
    }

    protected abstract BaseAppNavAdapter getAppNavAdapter();

    protected void initView4Other() {

    }

    /**
     * Keeps the holder's flag and the adapter's flag in step. A full rebind is needed because
     * every visible cell changes its spacers and badge. Before initView, only the local flag is
     * updated.
     */
    public void notifyEditChanged(boolean action) {
        isAction = action;
        if (mAdapter != null) {
            mAdapter.setAction(action);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebinds all items while leaving the mode unchanged.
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
     * Reapplies header colours and then rebinds the cells, so both follow a day/night switch.
     */
    public void notifyDataSetChangedForce() {
        refreshForDayOrNight();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Callbacks through which a section asks its owner to change the set of added apps; isAddLimit
     * gates adds in AllAppNavHolder.
     */
    public interface IAppEditListener {
        /**
         * 删除应用
         */
        void onDeleteApp(AppInfoBean bean);

        /**
         * 添加应用
         */
        void onAddAPP(AppInfoBean bean);

        /**
         * 是否已达到添加上限
         */
        boolean isAddLimit();
    }

    /**
     * line_v and tv_action get the same colour in both modes; the other views switch between
     * paired colours.
     */
    private void refreshForDayOrNight() {
        if (ModeInfo.isDay()) {
            line_v.setBackgroundColor(ResourceUtil.getColor(2047344903));
            line_big.setBackgroundColor(ResourceUtil.getColor(2047344689));
            line_small.setBackgroundColor(ResourceUtil.getColor(2047344687));
            title.setTextColor(ResourceUtil.getColor(2047344700));
            tv_action.setTextColor(ResourceUtil.getColor(2047344903));
            tv_empty_tip.setTextColor(ResourceUtil.getColor(2047344693));
        } else {
            line_v.setBackgroundColor(ResourceUtil.getColor(2047344903));
            line_big.setBackgroundColor(ResourceUtil.getColor(2047344690));
            line_small.setBackgroundColor(ResourceUtil.getColor(2047344688));
            title.setTextColor(ResourceUtil.getColor(2047344701));
            tv_action.setTextColor(ResourceUtil.getColor(2047344903));
            tv_empty_tip.setTextColor(ResourceUtil.getColor(2047344695));
        }
    }
}
