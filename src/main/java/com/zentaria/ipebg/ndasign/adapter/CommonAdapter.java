/*
 * Base ListView adapter that leaves view recycling to ItemViewHolder.get, using one fixed layout,
 * and leaves binding to subclasses through bindItemView. getView gets a holder for the row, binds
 * the item at that position, and returns the holder's root view.
 */
package com.zentaria.ipebg.ndasign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 包装过的Adapter：使用传进来的View和View的ID
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater inflater;
    protected List<T> items;
    protected final int layoutResId;

    public CommonAdapter(Context context, List<T> items, int layoutResId) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.items = items;
        this.layoutResId = layoutResId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change when the list is reordered or edited.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ItemViewHolder holder = obtainHolder(position, convertView, parent);
        bindItemView(holder, getItem(position));
        return holder.getConvertView();
    }

    private ItemViewHolder obtainHolder(int position, View convertView,
                                        ViewGroup parent) {
        // The convertView, layout id and position are all passed on, so the holder can decide
        // whether to reuse the recycled view.
        return ItemViewHolder.get(mContext, convertView, parent, layoutResId,
                position);
    }

    /**
     * Called on every getView, including for recycled rows, so implementations must set every
     * field they show.
     */
    public abstract void bindItemView(ItemViewHolder holder, T item);

}
