/*
 * Binds GroupSignRecordsActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's fields. For the nine clickable views it also sets a debounced
 * listener that forwards to the activity's onViewClicked and keeps the view in its own field.
 * unbind clears both sets of references in one pass and may run only once per binding, because it
 * nulls target first and refuses a second call.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.customview.MyScrollowView;
import com.zentaria.ipebg.ndasign.mvp.view.MyListView;

/**
 * Wires GroupSignRecordsActivity's view fields and click handlers to the layout, and clears them
 * again in unbind.
 */
public class GroupSignRecordsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses the null value to detect a repeated
     * call.
     */
    private GroupSignRecordsActivity target;

    /**
     * These nine fields hold only the views given click listeners, so that unbind can detach those
     * listeners after the activity's fields are already nulled.
     */
    private View btnQueryView;
    private View btnResetView;
    private View editDeptCodeView;
    private View eidtZhuananView;
    private View layoutHasSignedView;
    private View layoutNoSignedView;
    private View toolbarLeftviewView;
    private View tvContractNameView;
    private View tvEmployeeTimeView;

    @UiThread
    public GroupSignRecordsActivity_ViewBinding(GroupSignRecordsActivity target) {
        // With only the activity given, the lookup root is the window's decor view, so ids
        // anywhere in the content view are found. The content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupSignRecordsActivity_ViewBinding(final GroupSignRecordsActivity target, View source) {
        this.target = target;

        // Reused as scratch for each clickable view. Each is first fetched untyped, then cast into
        // the activity field and kept in its own binding field.
        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not an
        // ImageView. The quoted text names the field in that exception's message.
        target.toolbarLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
        target.toolbarLeftTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_leftTxt, "field 'toolbarLeftTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_leftview, "field 'toolbarLeftview' and method 'onViewClicked'");
        target.toolbarLeftview = Utils.castView(view, R.id.toolbar_leftview, "field 'toolbarLeftview'", LinearLayout.class);
        toolbarLeftviewView = view;
        // DebouncingOnClickListener drops further clicks until the main thread runs the reset it
        // posts after a click. A quick double tap therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // edit_dept_code is bound as a TextView and made clickable. The department code is chosen
        // by tapping, not typed, unlike editEmpNO and editUsername below.
        view = Utils.findRequiredView(source, R.id.edit_dept_code, "field 'editDeptCode' and method 'onViewClicked'");
        target.editDeptCode = Utils.castView(view, R.id.edit_dept_code, "field 'editDeptCode'", TextView.class);
        editDeptCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editEmpNO = Utils.findRequiredViewAsType(source, R.id.edit_empNO, "field 'editEmpNO'", EditText.class);
        target.editUsername = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'editUsername'", EditText.class);
        view = Utils.findRequiredView(source, R.id.eidt_zhuanan, "field 'eidtZhuanan' and method 'onViewClicked'");
        target.eidtZhuanan = Utils.castView(view, R.id.eidt_zhuanan, "field 'eidtZhuanan'", TextView.class);
        eidtZhuananView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_employee_time, "field 'tvEmployeeTime' and method 'onViewClicked'");
        target.tvEmployeeTime = Utils.castView(view, R.id.tv_employee_time, "field 'tvEmployeeTime'", TextView.class);
        tvEmployeeTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other eight handlers, this one calls the activity's no-argument
                // onViewClicked, so that handler is not told which view was tapped.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onViewClicked'");
        target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", Button.class);
        btnQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
        target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
        btnResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHasSignTip = Utils.findRequiredViewAsType(source, R.id.tv_has_sign_tip, "field 'tvHasSignTip'", TextView.class);
        target.listHasSigned = Utils.findRequiredViewAsType(source, R.id.list_has_signed, "field 'listHasSigned'", ListView.class);
        target.tvNoSignTip = Utils.findRequiredViewAsType(source, R.id.tv_no_sign_tip, "field 'tvNoSignTip'", TextView.class);
        // listNoSigned uses the project's MyListView type, while the other lists are plain
        // ListViews. The cast fails at bind time if the layout uses a different class.
        target.listNoSigned = Utils.findRequiredViewAsType(source, R.id.list_no_signed, "field 'listNoSigned'", MyListView.class);
        view = Utils.findRequiredView(source, R.id.layout_has_signed, "field 'layoutHasSigned' and method 'onViewClicked'");
        target.layoutHasSigned = Utils.castView(view, R.id.layout_has_signed, "field 'layoutHasSigned'", LinearLayout.class);
        layoutHasSignedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_no_signed, "field 'layoutNoSigned' and method 'onViewClicked'");
        target.layoutNoSigned = Utils.castView(view, R.id.layout_no_signed, "field 'layoutNoSigned'", LinearLayout.class);
        layoutNoSignedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollowView.class);
        target.listDeptCode = Utils.findRequiredViewAsType(source, R.id.list_deptCode, "field 'listDeptCode'", ListView.class);
        view = Utils.findRequiredView(source, R.id.tv_contract_name, "field 'tvContractName' and method 'onViewClicked'");
        target.tvContractName = Utils.castView(view, R.id.tv_contract_name, "field 'tvContractName'", TextView.class);
        tvContractNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.listUserSign = Utils.findRequiredViewAsType(source, R.id.list_userSign, "field 'listUserSign'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupSignRecordsActivity target = this.target;
        if (target == null) {
            // A second unbind call is an error, not a no-op.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a failure partway still leaves the binding
        // marked as unbound.
        this.target = null;

        target.toolbarLeft = null;
        target.toolbarLeftTxt = null;
        target.toolbarLeftview = null;
        target.toolbarTitle = null;
        target.editDeptCode = null;
        target.editEmpNO = null;
        target.editUsername = null;
        target.eidtZhuanan = null;
        target.tvEmployeeTime = null;
        target.btnQuery = null;
        target.btnReset = null;
        target.tvHasSignTip = null;
        target.listHasSigned = null;
        target.tvNoSignTip = null;
        target.listNoSigned = null;
        target.layoutHasSigned = null;
        target.layoutNoSigned = null;
        target.scrollview = null;
        target.listDeptCode = null;
        target.tvContractName = null;
        target.listUserSign = null;

        // The anonymous listeners capture target. Removing them stops views that outlive the
        // activity from keeping it reachable.
        btnQueryView.setOnClickListener(null);
        btnQueryView = null;
        btnResetView.setOnClickListener(null);
        btnResetView = null;
        editDeptCodeView.setOnClickListener(null);
        editDeptCodeView = null;
        eidtZhuananView.setOnClickListener(null);
        eidtZhuananView = null;
        layoutHasSignedView.setOnClickListener(null);
        layoutHasSignedView = null;
        layoutNoSignedView.setOnClickListener(null);
        layoutNoSignedView = null;
        toolbarLeftviewView.setOnClickListener(null);
        toolbarLeftviewView = null;
        tvContractNameView.setOnClickListener(null);
        tvContractNameView = null;
        tvEmployeeTimeView.setOnClickListener(null);
        tvEmployeeTimeView = null;
    }
}
