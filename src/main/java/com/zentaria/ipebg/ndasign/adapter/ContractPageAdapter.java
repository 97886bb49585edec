/*
 * Shows contracts as full-page rows: each row is a WebView created in code, and binding loads the
 * contract's app HTML into it. The list is held by reference, so binding and getItemCount read
 * whichever list setData last stored.
 */
package com.zentaria.ipebg.ndasign.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zentaria.ipebg.ndasign.bean.ContractPreviewBean;

import java.util.List;

/**
 * The chosen contracts, each shown as its HTML page.
 */
public class ContractPageAdapter extends RecyclerView.Adapter<ContractPageAdapter.Holder> {
    private List<ContractPreviewBean> contracts;

    public ContractPageAdapter(List<ContractPreviewBean> contracts) {
        this.contracts = contracts;
    }

    /**
     * Only swaps the list reference; rows already on screen keep their old pages until the adapter
     * is notified of a change.
     */
    public void setData(List<ContractPreviewBean> contracts) {
        this.contracts = contracts;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new WebView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((WebView) holder.itemView).loadDataWithBaseURL(null, contracts.get(position).getHtmlApp(), "text/html", "utf-8", null);
    }

    @Override
    public int getItemCount() {
        return contracts.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(WebView itemView) {
            super(itemView);
        }
    }
}
