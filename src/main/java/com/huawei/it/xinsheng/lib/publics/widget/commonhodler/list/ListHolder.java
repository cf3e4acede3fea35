package com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list;

import android.content.Context;
import android.view.View;

import z.td.component.holder.base.BaseHolder;

/** A row of a mixed list: the holder given draws the row's data, the row's type picks the holder. */
public class ListHolder extends BaseHolder<ListHolder.IListHolderable> {
    @SuppressWarnings("rawtypes")
    private final BaseHolder holder;

    public ListHolder(Context context, BaseHolder<?> holder) {
        super(context);
        this.holder = holder;
    }

    @Override
    protected View initView() {
        return holder.getRootView();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void refreshView() {
        holder.setData(getData().getHolderData());
    }

    public static IListHolderable createIListHoderable(final int holderType, final Object holderData) {
        return new IListHolderable() {
            @Override
            public int getHolderType() {
                return holderType;
            }

            @Override
            public Object getHolderData() {
                return holderData;
            }
        };
    }

    /** A row: its holder type and its data. */
    public interface IListHolderable {
        int getHolderType();

        Object getHolderData();
    }
}
