/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.holder.v7;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import z.td.component.holder.base.BaseHolder;
import java.util.List;

/** A RecyclerView (a vertical list unless given another layout manager) of item holders. */
public abstract class RecyclerViewHolder<T> extends BaseHolder<List<T>> {
    private RecyclerView recyclerView;
    private RecyclerView.Adapter<ItemViewHolder> adapter;
    private OnItemClickListener<T> onItemClickListener;

    public RecyclerViewHolder(Context context) {
        super(context);
    }

    protected abstract BaseHolder<T> getHolder(int holderType);

    protected abstract int getHolderType(int position);

    @Override
    protected View initView() {
        recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecyclerView.Adapter<ItemViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return getHolderType(position);
            }

            @Override
            public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                BaseHolder<T> holder = getHolder(viewType);
                View view = holder.getRootView();
                if (view.getLayoutParams() == null) {
                    view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new ItemViewHolder(view, holder);
            }

            @Override
            public void onBindViewHolder(final ItemViewHolder viewHolder, int position) {
                viewHolder.holder.setData(getData().get(position));
                if (onItemClickListener == null) {
                    // the item's own holder may listen to its taps
                    return;
                }
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int at = viewHolder.getAdapterPosition();
                        if (onItemClickListener != null && at >= 0) {
                            onItemClickListener.onItemClick(v, at, getData().get(at));
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return getData() == null ? 0 : getData().size();
            }
        };
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    protected void refreshView() {
        adapter.notifyDataSetChanged();
    }

    public RecyclerView getInstanceView() {
        getRootView();
        return recyclerView;
    }

    public RecyclerView.Adapter<?> getAdapter() {
        getRootView();
        return adapter;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        getInstanceView().setLayoutManager(layoutManager);
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T data);
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        final BaseHolder<T> holder;

        ItemViewHolder(View itemView, BaseHolder<T> holder) {
            super(itemView);
            this.holder = holder;
        }
    }
}
