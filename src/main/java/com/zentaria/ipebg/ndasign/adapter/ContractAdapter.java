/*
 * ListView adapter that shows each ContractInfoVO's name next to a checkbox reflecting the
 * contract's own check flag. Rows use the item_deptcode layout, with a holder kept in the view
 * tag. getSelectedContracts returns the adapter's own list object, so callers share one list;
 * nothing in this class adds to it.
 */
package com.zentaria.ipebg.ndasign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.ContractInfoVO;

import java.util.ArrayList;

/**
 * 合同勾选列表adapter
 */
public class ContractAdapter extends BaseAdapter {

    Context context;
    ArrayList<ContractInfoVO> contracts;
    ArrayList<ContractInfoVO> selectedContracts = new ArrayList<>();
    private CheckBox checkBox;
    private int checkedIndex = 0;

    public ContractAdapter(Context context, ArrayList<ContractInfoVO> contracts) {
        this.context = context;
        this.contracts = contracts;
    }

    @Override
    public int getCount() {
        return contracts.size();
    }

    @Override
    public Object getItem(int position) {
        return contracts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ContractViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (convertView == null) {
            // A null root means the parent's layout params are not applied to the inflated row
            // root.
            convertView = inflater.inflate(R.layout.item_deptcode, null);
            holder = new ContractViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_zhuanan);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_zhuanan);
            // Keeping the holder in the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ContractViewHolder) convertView.getTag();
        }


        // The state is set in both branches because a recycled row may still be checked from the
        // contract it showed before.
        if (contracts.get(position).isCheck()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }


        // The name is read from the contract at this position each time, so it is always current
        // after recycling.
        holder.nameView.setText(contracts.get(position).getContractName());

        return convertView;
    }


    class ContractViewHolder {
        private TextView nameView;

        private CheckBox checkBox;
    }

    public void setCheckedIndex(int position) {
        checkedIndex = position;
    }

    public ArrayList<ContractInfoVO> getSelectedContracts() {
        return selectedContracts;
    }


}
