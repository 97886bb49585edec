/*
 * BaseDialog on a layout with an edit field and a list, showing ProjoBean items through
 * ProjectListAdapter and flipping each item's check flag on tap.
 */
package com.zentaria.ipebg.ndasign.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.adapter.ProjectListAdapter;
import com.zentaria.ipebg.ndasign.bean.ProjoBean;

import java.util.ArrayList;

public class ZhuanAnDialog extends BaseDialog{
    @BindView(R.id.edit_zhuanan_earch) EditText editZhuananEarch;
    @BindView(R.id.list_beans)
    ListView listBeans;
    private ArrayList<ProjoBean> projos;
    ProjectListAdapter adapter;
    public ZhuanAnDialog(Context context, ArrayList<ProjoBean> projos) {
        super(context);
        // Binding must follow super, whose constructor has already set the content view in which
        // these views are looked up.
        ButterKnife.bind(this);
        this.projos = projos;
        // The adapter and the tap handler share the same list, so flipping an item there changes
        // what the adapter draws.
        adapter = new ProjectListAdapter(context,projos);
        listBeans.setAdapter(adapter);
        // A tap on a row ticks or unticks that case.
        listBeans.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ZhuanAnDialog.this.projos.get(position).setCheck(!ZhuanAnDialog.this.projos.get(position).isCheck());
                // Redraws the rows so the changed check state shows at once.
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void setProjos(ArrayList<ProjoBean> projos) {
        this.projos = projos;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhuanan_view;
    }


}
