/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import z.td.component.holder.base.BaseHolder;
import z.td.component.holder.base.BaseViewHolder;
import z.td.component.protocol.publics.callback.IPerformPull;

/**
 * A pulled ListView of T. A row view is made by the holder that getHolder gives for the position
 * of the row it first draws, and is reused for rows of the same holder type (getHolderType, below
 * getHolderTypeCount). It keeps the very list given to setData. Pull
 * down asks for the first page; reaching the end, while there is more, asks for the next one.
 * The item listener gets positions in the data (headers not counted).
 */
public abstract class PullListViewHolder<T> extends BaseViewHolder {
    private final BoxPListViewHolder box;
    private final ListView listView;
    private final BaseAdapter adapter;
    private List<T> data = new ArrayList<>();
    private IPerformPull onPull;
    private boolean isZShow = true;
    private boolean hasMore;
    private boolean loadingMore;

    public PullListViewHolder(Context context) {
        super(context);
        box = new BoxPListViewHolder(context);
        listView = box.getPullTorefreshListView().getRefreshableView();
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public Object getItem(int position) {
                return data.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public int getViewTypeCount() {
                return getHolderTypeCount();
            }

            @Override
            public int getItemViewType(int position) {
                return getHolderType(position);
            }

            @Override
            @SuppressWarnings("unchecked")
            public View getView(int position, View convertView, ViewGroup parent) {
                BaseHolder<T> holder;
                if (convertView == null) {
                    holder = getHolder(position);
                    convertView = holder.getRootView();
                    convertView.setTag(holder);
                } else {
                    holder = (BaseHolder<T>) convertView.getTag();
                }
                holder.setData(data.get(position));
                return convertView;
            }
        };
        listView.setAdapter(adapter);
        box.getPullTorefreshListView().setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pull(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pull(2);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (hasMore && !loadingMore && !isRefresh() && !data.isEmpty() && first + visible >= total) {
                    loadingMore = true;
                    pull(2);
                }
            }
        });
        box.setOnRetry(new Runnable() {
            @Override
            public void run() {
                setRefresh(true);
            }
        });
    }

    protected abstract BaseHolder<T> getHolder(int position);

    protected abstract int getHolderTypeCount();

    protected abstract int getHolderType(int position);

    private void pull(int mode) {
        if (onPull == null || !onPull.onPull(mode)) {
            onLoadComplete(hasMore);
        }
    }

    @Override
    public View getRootView() {
        return box.getRootView();
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /** Draws every row anew (new holders), as after a day or night switch. */
    public void notifyDataSetChangedForce(boolean isDay) {
        box.getZShowView().onDisModeChangeZ(isDay);
        listView.setAdapter(adapter);
    }

    public BoxPListViewHolder getViewHolderIntance() {
        return box;
    }

    public AbsListView getAbsListView() {
        return listView;
    }

    public void setListViewSelector(int resId) {
        listView.setSelector(resId);
    }

    public void addHeaderView(View view) {
        listView.addHeaderView(view);
    }

    public void setSelection(int position) {
        listView.setSelection(position);
    }

    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int at = position - listView.getHeaderViewsCount();
                if (at >= 0 && at < data.size()) {
                    listener.onItemClick(parent, view, at, id);
                }
            }
        });
    }

    /** Whether the load states show (else the list stays in view). */
    public void setIsZShow(boolean isZShow) {
        this.isZShow = isZShow;
    }

    public boolean isRefresh() {
        return box.getPullTorefreshListView().isRefreshing();
    }

    /** true: shows the refresh and asks for the first page, as a pull down does. */
    public void setRefresh(boolean refresh) {
        if (refresh) {
            box.getPullTorefreshListView().setRefreshing(true);
        } else {
            box.getPullTorefreshListView().onRefreshComplete();
        }
    }

    @Override
    public boolean isEmpty() {
        return data.isEmpty();
    }

    @Override
    public void setStateLoading() {
        if (isZShow && !isRefresh()) {
            box.getZShowView().setStateLoading(true);
        }
    }

    @Override
    public void setStateSuccess() {
        box.getZShowView().setStateSuccess();
    }

    @Override
    public void setStateError(String msg) {
        if (isZShow) {
            box.getZShowView().setStateError(msg);
        }
    }

    @Override
    public void setOnPullListener(IPerformPull listener) {
        onPull = listener;
    }

    @Override
    public void onLoadComplete(boolean hasMore) {
        this.hasMore = hasMore;
        loadingMore = false;
        setRefresh(false);
        setFooterViewVisibility(hasMore ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFooterViewVisibility(int visibility) {
        box.getFooterView().setVisibility(visibility);
    }
}
