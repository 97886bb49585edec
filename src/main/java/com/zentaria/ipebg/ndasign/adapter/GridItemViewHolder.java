/*
 * RecyclerView holder that inflates item_mygridview and attaches the given click listener to the
 * whole row. It exposes the icon, corner icon and title views that ModelGridAdapter fills in.
 */
package com.zentaria.ipebg.ndasign.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentaria.ipebg.ndasign.R;

/**
 * 模块网格项 ViewHolder
 */
public class GridItemViewHolder extends RecyclerView.ViewHolder {

    private Context context;

    public ImageView iconView;
    public ImageView topIconView;
    public TextView titleText;

    public GridItemViewHolder(Context context, ViewGroup parent,
                              View.OnClickListener listener) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so layout params are resolved.
        super(LayoutInflater.from(context).inflate(R.layout.item_mygridview,
                parent, false));
        // ModelGridAdapter passes null here for header rows and itself for item rows.
        itemView.setOnClickListener(listener);

        this.context = context;

        // The views are looked up once here and kept in public fields, so binding does no further
        // lookups.
        iconView = (ImageView) ButterKnife.findById(itemView,
                R.id.item_mygridview_iv);
        topIconView = (ImageView) ButterKnife.findById(itemView,
                R.id.item_mygridview_topiv);
        titleText = (TextView) ButterKnife.findById(itemView,
                R.id.item_mygridview_tv);
    }

    public void setTitle(String text) {
        titleText.setText(text);
    }
}
