/*
 * Generic RecyclerView adapter that keeps an item list, a Context and an adapter-wide type used to
 * pick the row layout. Binding stores each row's position in its itemView tag. The adapter is
 * every row's click listener, so onClick reads that tag back and forwards it to the registered
 * GridItemClickListener. The count reports one more row than there are items.
 */
package com.zentaria.ipebg.ndasign.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

abstract public class BaseGridAdapter<T> extends RecyclerView.Adapter implements View.OnClickListener {

    Context context;

    private GridItemClickListener itemClickListener = null;

    List<T> items;

    int type;

    public BaseGridAdapter(List<T> list, Context context, int type) {
        items = list;
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGridViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGridViewHolder((BaseGridViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {

        // One extra position past the items is counted, so 3 items give positions 0 to 3.
        return items.size() + 1;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag is the position Integer stored by bindGridViewHolder; the cast unboxes it.
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(GridItemClickListener listener) {
        this.itemClickListener = listener;
    }

    class BaseGridViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private TextView subtitleText;
        private ImageView imageView;
        private TextView labelTop;
        private TextView labelMiddle;
        private TextView labelBottom;
        private TextView labelExtra;
        private TextView name;
        private FrameLayout frameContainer;
        private LinearLayout linearContainer;
        private CardView cardView;

        public BaseGridViewHolder(View itemView) {
            super(itemView);
        }
    }

    public BaseGridViewHolder createGridViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = null;
        // The layout depends on the type given at construction, not on viewType, so every row of
        // one adapter uses the same choice.
        switch (type) {
            case 1:

                break;
            case 2:

                break;
        }

        // The adapter itself receives every row click, so onClick can resolve the position from
        // the tag.
        itemView.setOnClickListener(this);
        return new BaseGridViewHolder(itemView);
    }

    public void bindGridViewHolder(BaseGridViewHolder holder, int position) {
        //将数据保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
    }

    /**
     * Receives the clicked row view and the adapter position read from its tag.
     */
    public interface GridItemClickListener {
        void onItemClick(View view, int position);
    }

}
