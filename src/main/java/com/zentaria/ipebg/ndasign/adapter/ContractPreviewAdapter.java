/*
 * Lists contracts as plain CheckBox rows built in code and records the ticked ones in a separate
 * list. Binding sets each box from that list, and the box's listener writes back to it, so ticks
 * survive row recycling. setData replaces the contracts and forgets every tick.
 */
package com.zentaria.ipebg.ndasign.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zentaria.ipebg.ndasign.bean.ContractPreviewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * An employee's contracts, one tick box each; getSelectedContracts() gives the ticked ones in
 * list order.
 */
public class ContractPreviewAdapter extends RecyclerView.Adapter<ContractPreviewAdapter.Holder> {
    private final Context context;
    private List<ContractPreviewBean> contracts;
    private final List<ContractPreviewBean> selected = new ArrayList<>();

    public ContractPreviewAdapter(Context context, List<ContractPreviewBean> contracts) {
        this.context = context;
        this.contracts = contracts;
    }

    public void setData(List<ContractPreviewBean> contracts) {
        this.contracts = contracts;
        selected.clear();
    }

    /**
     * Walks the contracts, not the ticked list, so the result follows list order: ticking C and
     * then A in the list A, B, C gives A, C. Matching uses contains, so it relies on the bean's
     * equals.
     */
    public List<ContractPreviewBean> getSelectedContracts() {
        List<ContractPreviewBean> result = new ArrayList<>();
        for (ContractPreviewBean contract : contracts) {
            if (selected.contains(contract)) {
                result.add(contract);
            }
        }
        return result;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new CheckBox(context));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ContractPreviewBean contract = contracts.get(position);
        CheckBox box = (CheckBox) holder.itemView;
        // Drops the listener left by this row's previous binding; otherwise setChecked below would
        // add or remove that earlier contract.
        box.setOnCheckedChangeListener(null);
        box.setText(contract.getContractName());
        box.setChecked(selected.contains(contract));
        // Attached only after the state is set, so binding itself never changes the ticked list.
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selected.add(contract);
                } else {
                    selected.remove(contract);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return contracts.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(CheckBox itemView) {
            super(itemView);
        }
    }
}
