/*
 * Backs a ListView of projects, each row a name beside a check box. getView inflates a row only
 * when none is recycled and keeps its two views in a holder stored as the tag. Every call then
 * sets the box from the project's check flag and the text from its project value, so a reused row
 * never keeps the previous project's state.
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
import com.zentaria.ipebg.ndasign.bean.ProjoBean;

import java.util.ArrayList;

/**
 * 项目勾选列表adapter: the project list of the case dialog and the group-records filter, in the
 * same item_deptcode rows as DeptAdapter and ContractAdapter.
 */
public class ProjectListAdapter extends BaseAdapter {

    Context context;
    ArrayList<ProjoBean> projects;

    public ProjectListAdapter(Context context, ArrayList<ProjoBean> list) {
        this.context = context;
        projects = list;
    }

    @Override
    public int getCount() {
        return projects.size();
    }

    @Override
    public Object getItem(int position) {
        return projects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list order does.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ProjectViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so layout attributes on the row's root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_deptcode, null);
            holder = new ProjectViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_zhuanan);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_zhuanan);
            convertView.setTag(holder);
        } else {
            holder = (ProjectViewHolder) convertView.getTag();
        }
        holder.checkBox.setChecked(projects.get(position).isCheck());
        holder.nameView.setText(projects.get(position).getProjValue());
        return convertView;
    }

    class ProjectViewHolder {
        private TextView nameView;
        private CheckBox checkBox;
    }
}
