/*
 * Looks up agreement signing records either for one employee number or for a whole unit code with
 * a contract, an optional case and a hire date. It shows the results in a single-employee list or
 * in a unit statistics row plus paged signed and unsigned lists. initData builds the case, unit
 * and contract pick dialogs and the two paging footers. initListeners creates the backing lists
 * and adapters that attach to those dialog views, and initOther wires the footers, item taps and
 * search boxes, so the three must run in that order. Loading is chained: units load first and
 * their arrival triggers the project load, and confirming a unit triggers the contract load for
 * its site. SignRecordPresenter sends each request and answers through the SignRecordView
 * callbacks below.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.idl.face.platform.e.f;
import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.adapter.CommonAdapter;
import com.zentaria.ipebg.ndasign.adapter.ContractAdapter;
import com.zentaria.ipebg.ndasign.adapter.DeptAdapter;
import com.zentaria.ipebg.ndasign.adapter.ItemViewHolder;
import com.zentaria.ipebg.ndasign.adapter.ProjectListAdapter;
import com.zentaria.ipebg.ndasign.bean.ContractInfoVO;
import com.zentaria.ipebg.ndasign.bean.DeptBean;
import com.zentaria.ipebg.ndasign.bean.DeptCodeBean;
import com.zentaria.ipebg.ndasign.bean.DownFileParam;
import com.zentaria.ipebg.ndasign.bean.GroupSignRecordParam;
import com.zentaria.ipebg.ndasign.bean.ProjoBean;
import com.zentaria.ipebg.ndasign.bean.QueryContractIn;
import com.zentaria.ipebg.ndasign.bean.SignReportAPPVO;
import com.zentaria.ipebg.ndasign.bean.SignReportStatisticalVO;
import com.zentaria.ipebg.ndasign.customview.MyScrollowView;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.presenter.SignRecordPresenter;
import com.zentaria.ipebg.ndasign.mvp.view.MyListView;
import com.zentaria.ipebg.ndasign.mvp.view.SignRecordView;
import com.zentaria.ipebg.ndasign.utils.SpUtils;
import com.zentaria.ipebg.ndasign.utils.StringUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;

import java.io.File;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holds all filter state in fields and bound views, which both query paths read when a request is
 * built. Every presenter result arrives through one of the overridden view callbacks.
 */
public class GroupSignRecordsActivity extends BaseActivity implements SignRecordView {


    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.toolbar_leftTxt)
    TextView toolbarLeftTxt;
    @BindView(R.id.toolbar_leftview)
    LinearLayout toolbarLeftview;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.edit_dept_code)
    TextView editDeptCode;
    @BindView(R.id.edit_empNO)
    EditText editEmpNO;
    @BindView(R.id.edit_username)
    EditText editUsername;
    @BindView(R.id.eidt_zhuanan)
    TextView eidtZhuanan;
    @BindView(R.id.tv_employee_time)
    TextView tvEmployeeTime;
    @BindView(R.id.btn_query)
    Button btnQuery;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.tv_has_sign_tip)
    TextView tvHasSignTip;
    @BindView(R.id.list_has_signed)
    ListView listHasSigned;
    @BindView(R.id.tv_no_sign_tip)
    TextView tvNoSignTip;
    @BindView(R.id.list_no_signed)
    MyListView listNoSigned;
    @BindView(R.id.layout_has_signed)
    LinearLayout layoutHasSigned;
    @BindView(R.id.layout_no_signed)
    LinearLayout layoutNoSigned;
    @BindView(R.id.scrollview)
    MyScrollowView scrollview;
    @BindView(R.id.list_deptCode)
    ListView listDeptCode;
    @BindView(R.id.tv_contract_name)
    TextView tvContractName;
    @BindView(R.id.list_userSign)
    ListView listUserSign;

    @NonNull
    @Override
    public SignRecordPresenter createPresenter() {
        // The presenter is built from the application object, and every request below reaches it
        // through getPresenter() cast back to SignRecordPresenter.
        return new SignRecordPresenter(getApp());
    }
    /**
     * Next page to request for the unsigned list. It starts at 1 and is set back to 1 by a unit
     * query, by reset, or when the list is first expanded while empty. It grows by one only when
     * onNoSignedLoaded receives a non-empty page.
     */
    private int noSignPage = 1;
    /**
     * Next page to request for the signed list. It follows the same rules as noSignPage, and
     * onHasSignedLoaded advances it.
     */
    private int hasSignPage = 1;
    CommonAdapter  hasSignAdapter;
    CommonAdapter noSignAdapter;
    CommonAdapter deptCodeAdapter;
    CommonAdapter userSignAdapter;
    ArrayList<SignReportAPPVO> noSignCache;
    ArrayList<SignReportAPPVO> hasSignCache;
    /**
     * Rows of the unsigned list. Each page is appended to it, so a new unit query clears it first
     * to avoid mixing results from two filters.
     */
    ArrayList<SignReportAPPVO> noSignList;
    ArrayList<SignReportAPPVO> hasSignList;
    /**
     * Rows of the single-employee result. Each onUserSignLoaded call replaces its contents rather
     * than appending.
     */
    ArrayList<SignReportAPPVO> userSignList;
    /**
     * Case picker dialog. It is built once in initData and shown again on each tap of eidtZhuanan,
     * so its list and search text persist between openings.
     */
    AlertDialog caseDialog;
    EditText caseSearchInput;
    CheckBox caseCheckBox;
    ListView caseListView;

    AlertDialog deptDialog;
    EditText deptSearchInput;
    ListView deptListView;

    AlertDialog contractDialog;
    ListView contractListView;
    DeptAdapter deptAdapter;
    ContractAdapter contractAdapter;
    ArrayList<ProjoBean> allProjects; //全部项目或案件
    /**
     * Rows the case dialog shows: the beans from allProjects whose value contains the search text.
     * Because these are the same objects, check flags set while filtered stay on them when the
     * full list is restored.
     */
    ArrayList<ProjoBean> filteredProjects;
    ArrayList<DeptBean> allDepts;
    ArrayList<DeptBean> filteredDepts;
    /**
     * Key of the confirmed case. Empty means no case filter. Only the case dialog's OK button
     * fills it from selectedProject, so tapping a case without confirming leaves the query
     * unchanged.
     */
    private String selectedProjKey = "";
    /**
     * Unit tapped in the unit dialog, kept even if the dialog is cancelled. The OK button copies
     * it into editDeptCode and siteId, and onDeptStatisticsLoaded uses it to build a zero row.
     */
    private DeptBean selectedDept = null;
    /**
     * Contract tapped in the contract dialog. A unit query reads its id directly, so the query
     * also checks that tvContractName is non-empty before treating it as chosen.
     */
    private ContractInfoVO selectedContract = null;


    /**
     * Load-more footers for the two paged lists. Each click requests the next page with the
     * current filters.
     */
    View hasSignFooter;
    View noSignFooter;

    /**
     * Case currently tapped in the case dialog, before confirmation. Tapping it again sets it back
     * to null.
     */
    private ProjoBean selectedProject = null;
    /**
     * Site of the confirmed unit. It is sent with every records and statistics request and used to
     * load that site's contracts. Reset empties it.
     */
    private String siteId;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers. The init methods touch those views, so
        // they depend on this binding having happened.
        ButterKnife.bind(this);

    }

    ArrayList<ProjoBean> projectsCache;
    ProjectListAdapter projectAdapter;

    /**
     * Central click handler for the query, reset, picker-opening, list-header and back views
     * listed in the annotation.
     */
    @SuppressLint("NewApi")
    @OnClick({R.id.btn_query, R.id.btn_reset, R.id.edit_dept_code, R.id.eidt_zhuanan, R.id.layout_has_signed, R.id.layout_no_signed, R.id.toolbar_leftview, R.id.tv_contract_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_query:
                //按工号查询
                if (!StringUtils.isEmpty(editEmpNO.getText().toString().trim())) {
                    loadSignRecords(editEmpNO.getText().toString(), "");
                } else {
                    // Collapses both paged lists so that stale rows from an earlier unit query are
                    // hidden while new statistics load.
                    toggleHasSignedList(false);
                    toggleNoSignedList(false);
                    //按单位代码查询
                    if (editDeptCode.getText().toString().trim().length() == 0 && editEmpNO.getText().toString().trim().length() == 0) {
                        ToastUtils.show(GroupSignRecordsActivity.this, getString(R.string.please_select_condition), 5);
                        return;
                    }
                    // A dept query also needs a contract, because its id is sent below; one that was
                    // deselected after being confirmed counts as none.
                    if (selectedContract == null || tvContractName.getText().toString().trim().length() == 0) {
                        ToastUtils.show(GroupSignRecordsActivity.this, getString(R.string.please_select_contract_tip), 5);
                        return;
                    }


                    // The unit query sends the trimmed employee number, which is blank in this
                    // branch, with the site and hire-date text so the request carries the same
                    // fields as loadSignRecords.
                    GroupSignRecordParam signRecordParam = new GroupSignRecordParam();
                    signRecordParam.setEmpNo(editEmpNO.getText().toString().trim());
                    signRecordParam.setSiteId(siteId);
                    signRecordParam.setRuzhiTime(tvEmployeeTime.getText().toString());
                    // editDeptCode holds siteId/deptCode as set by the unit dialog. Taking the
                    // part after the first slash, appending "/" and splitting again gives a
                    // one-element array: "S1/D9" becomes "D9/" and then {"D9"}, because split
                    // drops the trailing empty string.
                    String[] deptcodeArr = (editDeptCode.getText().toString().split("/")[1] + "/").split("/");

                    // A contract whose name contains 保密承諾書 cannot be queried without a confirmed
                    // case. Other contracts send the case only if one is set.
                    if (selectedContract.getContractName().contains("保密承諾書") && eidtZhuanan.getText().toString().trim().length() == 0) {
                        ToastUtils.show(GroupSignRecordsActivity.this, getString(R.string.please_select_case_tip), 5);
                        return;
                    } else {
                        if (selectedProjKey.trim().length() > 0) {
                            // The key is split on "/" so that one key becomes a one-element list
                            // and a slash-joined key becomes several: "P1" gives {"P1"}, and
                            // "P1/P2" gives {"P1","P2"}.
                            String[] projListArr = (selectedProjKey.trim() + "/").split("/");
                            signRecordParam.setProjList(projListArr);
                        }
                    }

                    // Both page counters restart because the filters may have changed. The
                    // statistics request itself asks for page 1 with the standard page size.
                    hasSignPage = 1;
                    noSignPage = 1;
                    signRecordParam.setPageSize(pageSize);
                    signRecordParam.setPageNO(1);
                    signRecordParam.setDeptCode(deptcodeArr);

                    signRecordParam.setContractId(selectedContract.getConractId());
                    SignRecordPresenter presenter = (SignRecordPresenter) getPresenter();
                    // Only the statistics are requested here. The signed and unsigned rows are
                    // fetched lazily when their headers are expanded, through loadSignRecords.
                    presenter.loadSignReportStatistics(signRecordParam);

                    // The paged lists are cleared after the request is sent. onHasSignedLoaded and
                    // onNoSignedLoaded append, so leftover rows would otherwise precede the new
                    // pages.
                    toggleHasSignedList(false);
                    hasSignList.clear();
                    hasSignAdapter.notifyDataSetChanged();
                    toggleNoSignedList(false);
                    noSignList.clear();
                    noSignAdapter.notifyDataSetChanged();

                }
                break;
            // Clears every filter field and empties both paged lists. The pick dialogs get their
            // full unfiltered lists back.
            case R.id.btn_reset:
                hasSignPage = 1;
                noSignPage = 1;
                editDeptCode.setText("");
                siteId = "";
                editEmpNO.setText("");
                editUsername.setText("");
                eidtZhuanan.setText("");
                selectedProjKey = "";
                tvEmployeeTime.setText("");
                tvContractName.setText("");
                // Refills the case list from allProjects so that a search filter applied earlier
                // no longer hides items when the dialog reopens.
                filteredProjects.clear();
                filteredProjects.addAll(allProjects);
                projectAdapter.notifyDataSetChanged();
                filteredDepts.clear();
                filteredDepts.addAll(allDepts);
                deptAdapter.notifyDataSetChanged();
                hasSignList.clear();
                hasSignAdapter.notifyDataSetChanged();
                noSignList.clear();
                noSignAdapter.notifyDataSetChanged();
                break;
            // Opens the unit dialog. Its OK button, not this tap, is what writes the unit code and
            // loads contracts.
            case R.id.edit_dept_code:
                deptDialog.show();

                break;
            case R.id.eidt_zhuanan:
                caseDialog.show();
                break;
            // Tapping a header toggles its list. Expanding an empty list triggers its first page
            // load, while expanding a list that already has rows only shows it.
            case R.id.layout_has_signed:
                if (listHasSigned.isShown()) {
                    toggleHasSignedList(false);
                } else {
                    toggleHasSignedList(true);
                    //展开列表并加载数据
                    if (hasSignList.size() == 0) {
                        hasSignPage = 1;
                        loadSignRecords("", "hasSign");
                    }
                }
                break;
            // Same toggle-and-lazy-load behaviour as the signed header, for the unsigned list and
            // its page counter.
            case R.id.layout_no_signed:
                if (listNoSigned.isShown()) {
                    toggleNoSignedList(false);
                } else {
                    toggleNoSignedList(true);
                    if (noSignList.size() == 0) {
                        noSignPage = 1;
                        loadSignRecords("", "noSign");
                    }
                }
                break;
            case R.id.toolbar_leftview:
                finish();
                break;
            case R.id.tv_contract_name:
                contractDialog.show();
                break;
        }
    }

    /**
     * Builds one page request from the current filter fields. "noSign" uses noSignPage, "hasSign"
     * uses hasSignPage, and "" (an employee query) asks for page 1. The dept code is sent only
     * when one was chosen, and the contract id is null when none is selected.
     */
    private void loadSignRecords(String empNo, String signStatus) {

        GroupSignRecordParam signRecordParam = new GroupSignRecordParam();
        signRecordParam.setEmpNo(empNo.trim());
        signRecordParam.setSiteId(siteId);
        signRecordParam.setRuzhiTime(tvEmployeeTime.getText().toString());
        signRecordParam.setContractId(selectedContract != null ? selectedContract.getConractId() : null);
        if (StringUtils.isNotEmpty(editDeptCode.getText().toString())) {
            // Uses the same siteId/deptCode parsing as the unit query; "S1/D9" becomes {"D9"}.
            String[] deptcodeArr = (editDeptCode.getText().toString().split("/")[1] + "/").split("/");
            signRecordParam.setDeptCode(deptcodeArr);
        }

        if (selectedProjKey.trim().length() > 0) {
            String[] projListArr = (selectedProjKey.trim() + "/").split("/");
            signRecordParam.setProjList(projListArr);
        }
        signRecordParam.setSignStatus(signStatus);
        // Picks the page counter by status text. Any status other than "noSign" or "hasSign", such
        // as the empty one for an employee query, is sent as page 1.
        if (signStatus.equals("noSign")) {
            signRecordParam.setPageNO(noSignPage);
        } else {
            signRecordParam.setPageNO(signStatus.equals("hasSign") ? hasSignPage : 1);
        }
        signRecordParam.setPageSize(pageSize);

        SignRecordPresenter presenter = (SignRecordPresenter) getPresenter();
        presenter.loadSignReportRecords(signRecordParam);

    }

    /**
     * Rows per page for every records and statistics request. Each footer click asks for the next
     * block of this many rows.
     */
    private final int pageSize = 10;

    /**
     * Shows or hides the unsigned list and swaps the header's right-hand icon: arrow_down while
     * expanded, arrow while collapsed.
     */
    private void toggleNoSignedList(boolean show) {
        if (show) {
            listNoSigned.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.arrow_down);
            // 这一步必须要做,否则不会显示.

            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvNoSignTip.setCompoundDrawables(null, null, drawable, null);

        } else {
            listNoSigned.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.drawable.arrow);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvNoSignTip.setCompoundDrawables(null, null, drawable, null);
        }

    }

    /**
     * Same expand and collapse behaviour for the signed list and its header icon.
     */
    private void toggleHasSignedList(boolean show) {
        if (show) {
            listHasSigned.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.arrow_down);
            // 这一步必须要做,否则不会显示.

            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvHasSignTip.setCompoundDrawables(null, null, drawable, null);

        } else {
            listHasSigned.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.drawable.arrow);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvHasSignTip.setCompoundDrawables(null, null, drawable, null);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_ndasign_records;
    }

    @Override
    protected void initData() {
        // Pre-fills the employee number with the stored uname. With that field non-blank, the
        // query button runs an employee query until the user clears it.
        editEmpNO.setText(SpUtils.getInstance(this).get("uname", ""));
        //签署项目选择
        View view = LayoutInflater.from(this).inflate(R.layout.zhuanan_view, null);
        caseSearchInput = view.findViewById(R.id.edit_zhuanan_earch);
        caseListView = view.findViewById(R.id.list_beans);
        caseCheckBox = view.findViewById(R.id.checkbox);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();

                dialog.dismiss();
                // Confirming with nothing tapped leaves the previous case key and text as they
                // were.
                if (selectedProject != null) {
                    String projValue = selectedProject.getProjValue();
                    selectedProjKey = selectedProject.getProjKey();
                    eidtZhuanan.setText(projValue);
                }


            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        caseDialog = builder.create();
        caseDialog.setTitle(getString(R.string.dialog_select_case));
        caseDialog.setView(view);

        //单位代码
        view = LayoutInflater.from(this).inflate(R.layout.dept_view, null);
        deptSearchInput = view.findViewById(R.id.edit_dept_earch);
        deptListView = view.findViewById(R.id.list_beans);
        AlertDialog.Builder deptDialogBuilder = new AlertDialog.Builder(this);
        deptDialogBuilder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                if (selectedDept != null) {
                    // Stores the unit as siteId/deptCode. Both query paths later split this text
                    // on "/" to recover the code.
                    editDeptCode.setText(selectedDept.getSiteId() + "/" + selectedDept.getDeptCode());
                    siteId = selectedDept.getSiteId();
                    QueryContractIn queryContractIn = new QueryContractIn();
                    queryContractIn.setSite(siteId);
                    SignRecordPresenter signRecordPresenter = (SignRecordPresenter) getPresenter();
                    // Contracts depend on the site, so each confirmed unit reloads them.
                    // onContractsLoaded replaces the contract list without clearing
                    // selectedContract.
                    signRecordPresenter.loadContracts(queryContractIn);
                } else {
                    // Confirming with no unit tapped empties the code, which makes the next unit
                    // query stop at the condition check.
                    editDeptCode.setText("");
                }


            }
        });
        deptDialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        deptDialog = deptDialogBuilder.create();
        deptDialog.setTitle(getString(R.string.dialog_select_dept));
        deptDialog.setView(view);


        //合同选择
        view = LayoutInflater.from(this).inflate(R.layout.dept_view, null);
        view.findViewById(R.id.layout_tip).setVisibility(View.GONE);
        contractListView = view.findViewById(R.id.list_beans);

        AlertDialog.Builder contractDialogBuilder = new AlertDialog.Builder(this);
        contractDialogBuilder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // The visible contract name follows the confirmed choice. An empty name makes the
                // unit query treat the contract as missing.
                if (selectedContract != null) {
                    tvContractName.setText(selectedContract.getContractName());

                } else {
                    tvContractName.setText("");
                }


            }
        });
        contractDialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        contractDialog = contractDialogBuilder.create();
        contractDialog.setTitle(getString(R.string.dialog_select_contract));
        contractDialog.setView(view);

        // Each paged list gets its own footer instance. The footers are added here, before
        // initListeners sets the adapters, which is the order ListView has long required.
        hasSignFooter = LayoutInflater.from(this).inflate(R.layout.more_foot, null);
        noSignFooter = LayoutInflater.from(this).inflate(R.layout.more_foot, null);
        listHasSigned.addFooterView(hasSignFooter);
        listNoSigned.addFooterView(noSignFooter);

    }

    @Override
    protected void initListeners() {
        toolbarTitle.setText(R.string.nda_sign_records);
        toolbarLeftTxt.setText(getString(R.string.back));
        toolbarLeft.setImageResource(R.drawable.return2);
        // Every backing list is created before any adapter receives it, because the adapters keep
        // these references and later updates change the lists in place.
        allProjects = new ArrayList<>();
        filteredProjects = new ArrayList<>();
        projectsCache = new ArrayList<>();
        signedCache = new ArrayList<>();
        noSignCache = new ArrayList<>();
        noSignList = new ArrayList<>();
        hasSignList = new ArrayList<>();
        allDepts = new ArrayList<>();
        filteredDepts = new ArrayList<>();
        deptCodes = new ArrayList<>();
        contracts = new ArrayList<>();
        userSignList = new ArrayList<>();

        projectAdapter = new ProjectListAdapter(GroupSignRecordsActivity.this, filteredProjects);
        caseListView.setAdapter(projectAdapter);

        deptAdapter = new DeptAdapter(this, filteredDepts);
        deptListView.setAdapter(deptAdapter);

        contractAdapter = new ContractAdapter(this, contracts);
        contractListView.setAdapter(contractAdapter);

        //加载单位代码
        SignRecordPresenter signRecordPresenter = (SignRecordPresenter) getPresenter();
        // Starts the load chain: units first, then projects when onDeptsLoaded runs.
        signRecordPresenter.loadDepts();

        // Signed rows show employee, name, case, sign time, status and contract.
        hasSignAdapter = new CommonAdapter<SignReportAPPVO>(activity, hasSignList, R.layout.item_group_sign_list) {
            @Override
            public void bindItemView(ItemViewHolder viewHolder, SignReportAPPVO item) {
                viewHolder.setText(R.id.tv_empNO, item.getEmpNo());
                viewHolder.setText(R.id.tv_user_name, item.getUserName());
                viewHolder.setText(R.id.tv_case_name, item.getProjValue());
                viewHolder.setText(R.id.item_signlist_time, item.getSignTime());
                viewHolder.setText(R.id.item_signlist_status, item.getSignStatus());
                viewHolder.setText(R.id.tv_contract_name, item.getContractName());
            }
        };
        // Unsigned rows have no document, so the document id and its layout are hidden in each
        // bound row.
        noSignAdapter = new CommonAdapter<SignReportAPPVO>(activity, noSignList, R.layout.item_group_sign_list) {
            @Override
            public void bindItemView(ItemViewHolder viewHolder, SignReportAPPVO item) {
                viewHolder.setText(R.id.tv_empNO, item.getEmpNo());
                viewHolder.setText(R.id.tv_user_name, item.getUserName());
                viewHolder.setText(R.id.tv_case_name, item.getProjValue());
                viewHolder.setText(R.id.item_signlist_status, item.getSignStatus());
                viewHolder.setText(R.id.tv_contract_name, item.getContractName());
                viewHolder.getView(R.id.tv_document_id).setVisibility(View.GONE);
                viewHolder.getView(R.id.layout_document).setVisibility(View.GONE);

            }
        };


        // Statistics row for the queried unit. Missing counts are treated as 0, both in the
        // displayed numbers and in the percentage.
        deptCodeAdapter = new CommonAdapter<DeptCodeBean>(activity, deptCodes, R.layout.item_deptcode_list) {
            @Override
            public void bindItemView(ItemViewHolder viewHolder, DeptCodeBean item) {
                double signCount, totalCount;// 已签，
                signCount = item.getSignNum() == null ? 0 : item.getSignNum();
                totalCount = item.getTotleNum() == null ? 0 : item.getTotleNum(); //总数
                viewHolder.setText(R.id.tv_deptCode, item.getDeptCode());
                viewHolder.setText(R.id.tv_totalCount, item.getTotleNum() == null ? 0 + "" : item.getTotleNum() + "");
                viewHolder.setText(R.id.tv_sign_count, item.getSignNum() == null ? 0 + "" : item.getSignNum() + "");
                viewHolder.setText(R.id.tv_unsign_count, item.getNoSignNum() == null ? 0 + "" : item.getNoSignNum() + "");
                // The signed percentage is computed only when the total is positive, which avoids
                // dividing by zero. For example, 3 signed of 8 gives 3/8*100 = 37.5, shown as
                // "37.50%".
                if (totalCount > 0) {
                    NumberFormat numberFormat = NumberFormat.getInstance();
                    // 设置精确到小数点后2位
                    numberFormat.setMaximumFractionDigits(2);
                    // 四舍五入
                    numberFormat.setRoundingMode(RoundingMode.HALF_UP);
                    String result = String.format("%.2f", (float) signCount / (float) totalCount * 100); //加百分号
                    viewHolder.setText(R.id.tv_sign_percent, result + "%");
                } else {
                    // With no members, the percentage cell shows a plain 0 without a percent sign.
                    viewHolder.setText(R.id.tv_sign_percent, 0 + "");
                }

            }
        };


        // Single-employee rows show the document id and sign time. Only rows belonging to the
        // logged-in user get a download entry and a click handler.
        userSignAdapter = new CommonAdapter<SignReportAPPVO>(activity, userSignList, R.layout.item_group_sign_list) {
            @Override
            public void bindItemView(ItemViewHolder viewHolder, SignReportAPPVO item) {
                viewHolder.setText(R.id.tv_empNO, item.getEmpNo());
                viewHolder.setText(R.id.tv_user_name, item.getUserName());
                viewHolder.setText(R.id.tv_case_name, item.getProjValue());
                viewHolder.setText(R.id.item_signlist_status, item.getSignStatus());
                viewHolder.setText(R.id.tv_contract_name, item.getContractName());
                viewHolder.setText(R.id.item_signlist_time, item.getSignTime());
                viewHolder.setText(R.id.tv_document_id, item.getCaFileUrl());
                viewHolder.getView(R.id.tv_document_id).setVisibility(View.VISIBLE);

                viewHolder.getView(R.id.layout_document).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.layout_sign_time).setVisibility(View.VISIBLE);
                // A row belongs to the current user when its employee number equals the stored
                // uname. Other rows return early, before any click listener is attached.
                String uname = SpUtils.getInstance(activity).get("uname", "");
                boolean isCurrentUser = false;
                if (item.getEmpNo().equals(uname)) {
                    viewHolder.getView(R.id.tv_download).setVisibility(View.VISIBLE);
                    isCurrentUser = true;
                } else {
                    viewHolder.getView(R.id.tv_download).setVisibility(View.GONE);
                }
                if (!isCurrentUser) {
                    return;
                }
                viewHolder.getView(R.id.layout_document).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A document can be opened only when it has a file id and its status text
                        // is exactly 已完成. Otherwise a toast is shown and nothing is loaded.
                        if ((StringUtils.isEmpty(item.getCaFileUrl()) || !item.getSignStatus().equals("已完成"))) {
                            ToastUtils.show(GroupSignRecordsActivity.this, "抱歉，签署未完成暂无法查看", 5);
                            return;
                        }
                        String fileName = item.getCaFileUrl() + ".pdf";
                        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/EasySign/", fileName);
                        //启动PDF阅读器
                        boolean isOpened = false;
                        if (file.exists()) {
                            SignRecordPresenter presenter = (SignRecordPresenter) getPresenter();
                            // An existing local copy is handed to the presenter to open. A
                            // successful open ends the click without any network request.
                            isOpened = presenter.openPdf(GroupSignRecordsActivity.this, file);

                        }
                        if (isOpened) {
                            return;
                        }


                        //PDF不存在或者不能打开
                        if (file.exists()) {
                            file.delete();
                        }
                        // The download needs a stored location and device info. Device info
                        // missing from storage is computed and saved, while a missing location
                        // stops the click with a toast asking the user to enable GPS.
                        String address = SpUtils.getInstance(getApp()).get("location_address", "");
                        String deviceInfo = SpUtils.getInstance(getApp()).get("deviceInfo", "");
                        if (StringUtils.isEmpty(deviceInfo)) {
                            SpUtils.getInstance(getApp()).saveString("deviceInfo", f.ah(getApp()));
                            deviceInfo = f.ah(getApp());
                        }
                        if (StringUtils.isEmpty(address)) {
                            ToastUtils.show(getApp(), "定位失败，请打开GPS稍后重试", 5);
                            return;
                        }
                        if (StringUtils.isEmpty(deviceInfo)) {
                            ToastUtils.show(getApp(), "无法获取设备信息", 5);
                            return;
                        }
                        // The request carries the file id plus the device info and location
                        // re-read from storage, which the checks above have just confirmed are
                        // present.
                        DownFileParam downFileParam = new DownFileParam();
                        downFileParam.setFileId(item.getCaFileUrl());
                        downFileParam.setDeviceInfo(SpUtils.getInstance(getApp()).get("deviceInfo", ""));
                        downFileParam.setUserLocation(SpUtils.getInstance(getApp()).get("location_address", ""));

                        SignRecordPresenter presenter = (SignRecordPresenter) getPresenter();
                        presenter.downloadContractFile(GroupSignRecordsActivity.this, downFileParam);
                    }
                });

            }
        };

        listHasSigned.setAdapter(hasSignAdapter);
        listNoSigned.setAdapter(noSignAdapter);
        listDeptCode.setAdapter(deptCodeAdapter);
        listUserSign.setAdapter(userSignAdapter);


    }

    @Override
    protected void initOther() {

        // Each footer click requests the current value of its page counter, which was already
        // advanced after the previous non-empty page.
        hasSignFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSignRecords("", "hasSign");
            }
        });

        noSignFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSignRecords("", "noSign");
            }
        });

        // Single-choice toggle for cases. Every check is cleared first. Then a tap selects the
        // item when nothing is selected, deselects it when it has the same key as the selection,
        // and switches the selection when the value differs.
        caseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (ProjoBean projo : filteredProjects) {
                    projo.setCheck(false);
                }

                if (selectedProject == null) {
                    filteredProjects.get(position).setCheck(true);
                    selectedProject = filteredProjects.get(position);
                } else {
                    if (selectedProject.getProjKey().equals(filteredProjects.get(position).getProjKey())) {
                        for (ProjoBean projo : filteredProjects) {
                            projo.setCheck(false);
                        }
                        selectedProject = null;
                    } else {
                        if (!selectedProject.getProjValue().equals(filteredProjects.get(position).getProjValue())) {
                            for (ProjoBean projo : filteredProjects) {
                                projo.setCheck(false);
                            }
                            filteredProjects.get(position).setCheck(true);
                            selectedProject = filteredProjects.get(position);
                        }
                    }

                }


                projectAdapter.notifyDataSetChanged();


            }
        });

        // Same single-choice toggle for units, compared by unit code. Tapping the selected unit
        // again clears selectedDept, which later drives the zero-row fallback in
        // onDeptStatisticsLoaded.
        deptListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (DeptBean projo : filteredDepts) {
                    projo.setCheck(false);
                }

                if (selectedDept == null) {
                    filteredDepts.get(position).setCheck(true);
                    selectedDept = filteredDepts.get(position);
                } else {
                    if (selectedDept.getDeptCode().equals(filteredDepts.get(position).getDeptCode())) {
                        for (DeptBean projo : filteredDepts) {
                            projo.setCheck(false);
                        }
                        selectedDept = null;
                    } else {
                        if (!selectedDept.getDeptCode().equals(filteredDepts.get(position).getDeptCode())) {
                            for (DeptBean projo : filteredDepts) {
                                projo.setCheck(false);
                            }
                            filteredDepts.get(position).setCheck(true);
                            selectedDept = filteredDepts.get(position);
                        }
                    }

                }


                deptAdapter.notifyDataSetChanged();


            }
        });

        // Same single-choice toggle for contracts, compared by contract id. contracts is the list
        // the adapter shows, so positions map directly onto it.
        contractListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (ContractInfoVO projo : contracts) {
                    projo.setCheck(false);
                }

                if (selectedContract == null) {
                    contracts.get(position).setCheck(true);
                    selectedContract = contracts.get(position);
                } else {
                    if (selectedContract.getConractId().equals(contracts.get(position).getConractId())) {
                        for (ContractInfoVO projo : contracts) {
                            projo.setCheck(false);
                        }
                        selectedContract = null;
                    } else {
                        if (!selectedContract.getConractId().equals(contracts.get(position).getConractId())) {
                            for (ContractInfoVO projo : contracts) {
                                projo.setCheck(false);
                            }
                            contracts.get(position).setCheck(true);
                            selectedContract = contracts.get(position);
                        }
                    }

                }


                contractAdapter.notifyDataSetChanged();


            }
        });


        // Filters the case list as the user types. Only afterTextChanged does work.
        caseSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the projects whose value contains the trimmed text, so typing "ab" keeps
                // "xaby" and drops "xy". Blank or whitespace-only text restores the full list.
                if (s != null && s.toString().trim().length() > 0) {
                    filteredProjects.clear();
                    for (int i = 0; i < allProjects.size(); i++) {
                        ProjoBean bean = allProjects.get(i);
                        if (bean.getProjValue().contains(s.toString().trim())) {
                            filteredProjects.add(bean);
                        }
                    }

                    projectAdapter.notifyDataSetChanged();
                } else {//空
                    filteredProjects.clear();
                    filteredProjects.addAll(allProjects);
                    projectAdapter.notifyDataSetChanged();

                }
            }
        });


        // Filters the unit list by code as the user types, with the same blank-restores-all rule.
        deptSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.toString().trim().length() > 0) {
                    filteredDepts.clear();
                    for (int i = 0; i < allDepts.size(); i++) {
                        DeptBean bean = allDepts.get(i);
                        // Recomputes every unit's check flag from selectedDept while filtering, so
                        // the checked row always matches the stored selection whichever subset is
                        // shown.
                        if (selectedDept != null&&selectedDept.getDeptCode().equals(bean.getDeptCode())){
                            bean.setCheck(true);
                        }else {
                            bean.setCheck(false);
                        }


                        if (bean.getDeptCode().contains(s.toString().trim())) {
                            filteredDepts.add(bean);
                        }
                    }
                    deptAdapter.notifyDataSetChanged();
                } else {//空
                    filteredDepts.clear();
                    filteredDepts.addAll(allDepts);
                    deptAdapter.notifyDataSetChanged();

                }
            }
        });

    }

    /**
     * The pull-to-refresh argument is ignored. Every load shows the same blocking progress dialog.
     */
    @Override
    public void showLoading(int pullToRefresh) {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * Errors close the progress dialog before showing the message, so a failed request does not
     * leave the screen blocked.
     */
    @Override
    public void onError(String msg) {
        dismissDialog();
        ToastUtils.show(this, msg, 5);
    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void onDataEmpty() {

    }

    ArrayList<DeptCodeBean> deptCodes;
    ArrayList<ContractInfoVO> contracts;

    @Override
    public void onProjectsLoaded(ArrayList<ProjoBean> list) {
        allProjects.clear();
        allProjects.addAll(list);
        filteredProjects.clear();
        filteredProjects.addAll(list);
        projectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeptsLoaded(ArrayList<DeptBean> list) {
        if (list != null && list.size() > 0) {
            allDepts.clear();
            allDepts.addAll(list);
            filteredDepts.clear();
            filteredDepts.addAll(list);
            deptAdapter.notifyDataSetChanged();
        }

        //部门代码加载完毕后加载项目
        SignRecordPresenter presenter = (SignRecordPresenter) getPresenter();
        presenter.loadProjects();//加载所有项目
    }

    @Override
    public void onContractsLoaded(ArrayList<ContractInfoVO> list) {
        contracts.clear();
        contracts.addAll(list);
        contractAdapter.notifyDataSetChanged();
    }

    ArrayList<SignReportAPPVO> signedCache;

    @Override
    public void onUserSignLoaded(List<SignReportAPPVO> list) {
        if (list != null) {
            listUserSign.setVisibility(View.VISIBLE);
            listDeptCode.setVisibility(View.GONE);
            layoutHasSigned.setVisibility(View.GONE);
            layoutNoSigned.setVisibility(View.GONE);
            userSignList.clear();
            userSignList.addAll(list);
            userSignAdapter.notifyDataSetChanged();

        }
    }


    @Override
    public void onHasSignedLoaded(List<SignReportAPPVO> list) {
        if (list != null && list.size() > 0) {
            listUserSign.setVisibility(View.GONE);
            listDeptCode.setVisibility(View.VISIBLE);
            layoutHasSigned.setVisibility(View.VISIBLE);
            layoutNoSigned.setVisibility(View.VISIBLE);
            hasSignList.addAll(list);
            hasSignAdapter.notifyDataSetChanged();
            hasSignPage++;
        } else {
            // An empty page leaves hasSignPage unchanged, so tapping the footer again re-requests
            // the same page.
            ToastUtils.show(GroupSignRecordsActivity.this, "没有更多数据了", 5);
        }
    }

    @Override
    public void onNoSignedLoaded(List<SignReportAPPVO> list) {
        if (list != null && list.size() > 0) {
            listUserSign.setVisibility(View.GONE);
            listDeptCode.setVisibility(View.VISIBLE);
            layoutHasSigned.setVisibility(View.VISIBLE);
            layoutNoSigned.setVisibility(View.VISIBLE);
            noSignList.addAll(list);
            noSignAdapter.notifyDataSetChanged();
            noSignPage++;
        } else {
            ToastUtils.show(GroupSignRecordsActivity.this, "没有更多数据了", 5);
        }
    }


    @Override
    public void onDeptStatisticsLoaded(SignReportStatisticalVO signReportStatisticalVO) {
        listUserSign.setVisibility(View.GONE);
        listDeptCode.setVisibility(View.VISIBLE);
        layoutHasSigned.setVisibility(View.VISIBLE);
        layoutNoSigned.setVisibility(View.VISIBLE);
        // The statistics list always holds exactly one row, built from the result's total, signed
        // and unsigned counts and unit code.
        if (signReportStatisticalVO != null) {
            deptCodes.clear();
            DeptCodeBean bean = new DeptCodeBean();
            bean.setTotleNum(signReportStatisticalVO.getDeptUserCount());
            bean.setSignNum(signReportStatisticalVO.getSignCount());
            bean.setNoSignNum(signReportStatisticalVO.getNoSignCount());
            bean.setDeptCode(signReportStatisticalVO.getDeptCode());
            deptCodes.add(bean);
            deptCodeAdapter.notifyDataSetChanged();
        } else {
            // With no statistics returned, a confirmed-looking selection gets an all-zero row,
            // which the adapter shows with a 0 percentage. With no selected unit, the user is
            // prompted to pick one.
            if (selectedDept != null) {
                deptCodes.clear();
                DeptCodeBean bean = new DeptCodeBean();
                bean.setTotleNum(0);
                bean.setSignNum(0);
                bean.setNoSignNum(0);
                bean.setDeptCode(selectedDept.getDeptCode());
                deptCodes.add(bean);
                deptCodeAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(GroupSignRecordsActivity.this, "请选择单位代码", 5);
            }

        }
    }

    @OnClick({R.id.tv_employee_time})
    public void onViewClicked() {
        showDatePicker();
    }

    /**
     * Opens a date picker starting at today and writes the chosen date into tvEmployeeTime, which
     * every query sends as the hire-date filter.
     */
    public void showDatePicker() {
        // 获取当前时间，作为picker初始值
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // 初始化DatePickerDialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(GroupSignRecordsActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int month, int dayOfMonth) {
                        // DatePicker months start at 0, so one is added. Month and day are padded
                        // to two digits: month index 2 and day 5 become "03" and "05".
                        month = month + 1;
                        String m = month + "";
                        if (month < 10) {
                            m = "0" + m;
                        }
                        String d = dayOfMonth + "";
                        if (dayOfMonth < 10) {
                            d = "0" + d;
                        }
                        // The text is written as year/MM/DD with slashes and sent to the presenter
                        // exactly as shown.
                        String timeStr = year + "/" + m + "/" + d;
                        tvEmployeeTime.setText(timeStr);


                    }
                }, year, month, day);
        datePickerDialog.show();
    }
}
