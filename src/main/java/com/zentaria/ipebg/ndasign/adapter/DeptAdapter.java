/*
 * ListView adapter that lists DeptBean entries as "siteId/deptCode" labels, each with a checkbox
 * taken from the bean's check flag. It reuses the item_deptcode layout and view ids also used by
 * ContractAdapter, and keeps a holder in the view tag. getSelectedDepts returns the adapter's own
 * list object; nothing in this class fills it.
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
import com.zentaria.ipebg.ndasign.bean.DeptBean;

import java.util.ArrayList;

/**
 * 部门勾选列表adapter
 */
public class DeptAdapter extends BaseAdapter {

    Context context;
    ArrayList<DeptBean> depts;
    ArrayList<DeptBean> selectedDepts = new ArrayList<>();
    private CheckBox checkBox;
    private int checkedIndex = 0;


    public DeptAdapter(Context context, ArrayList<DeptBean> list) {
        this.context = context;
        depts = list;
    }


    @Override
    public int getCount() {

        return depts.size();
    }

    @Override
    public Object getItem(int position) {
        return depts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DeptViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_deptcode, null);
            holder = new DeptViewHolder();
            holder.deptText = (TextView) convertView.findViewById(R.id.tv_zhuanan);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_zhuanan);
            // The holder goes in the tag so that recycled rows reuse the views already found.
            convertView.setTag(holder);
        } else {
            holder = (DeptViewHolder) convertView.getTag();
        }


        // Both states are set explicitly so that a recycled row does not keep the previous
        // department's check.
        if (depts.get(position).isCheck()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }


        // The label joins the two values with a slash; for example, site "A1" and dept code "D02"
        // show "A1/D02".
        holder.deptText.setText(depts.get(position).getSiteId() + "/" + depts.get(position).getDeptCode());

        return convertView;
    }


    class DeptViewHolder {
        private TextView deptText;
        private CheckBox checkBox;
    }

    public void setCheckedIndex(int position) {
        checkedIndex = position;
    }

    public ArrayList<DeptBean> getSelectedDepts() {
        return selectedDepts;
    }

}
