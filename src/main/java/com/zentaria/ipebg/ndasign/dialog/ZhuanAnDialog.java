package com.zentaria.ipebg.ndasign.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.adapter.ProjectListAdapter;
import com.zentaria.ipebg.ndasign.bean.ProjoBean;

import java.util.ArrayList;

/**
 * Project picker dialog with a search field and a list, built on the zhuanan_view layout.
 */
public class ZhuanAnDialog extends BaseDialog{
    /**
     * These fields are filled by ZhuanAnDialog_ViewBinding. They are null until that binding runs.
     */
    @BindView(R.id.edit_zhuanan_earch) EditText editZhuananEarch;
    @BindView(R.id.list_beans)
    ListView listBeans;
    private ArrayList<ProjoBean> projos;
    ProjectListAdapter adapter;
    public ZhuanAnDialog(Context context, ArrayList<ProjoBean> projos) {
        super(context);
        adapter = new ProjectListAdapter(context,projos);
        listBeans.setAdapter(adapter);
    }

    public void setProjos(ArrayList<ProjoBean> projos) {
        this.projos = projos;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhuanan_view;
    }


}
