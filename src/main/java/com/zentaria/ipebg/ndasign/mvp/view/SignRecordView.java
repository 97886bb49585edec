/*
 * Callbacks that deliver a group's sign report: department statistics; per-user sign records as
 * three lists of the same record type (all, signed and not signed); and the project, contract and
 * department lists. onDataEmpty and onMessage cover answers that bring no rows or only a text.
 */
package com.zentaria.ipebg.ndasign.mvp.view;

import com.zentaria.ipebg.ndasign.bean.ContractInfoVO;
import com.zentaria.ipebg.ndasign.bean.DeptBean;
import com.zentaria.ipebg.ndasign.bean.ProjoBean;
import com.zentaria.ipebg.ndasign.bean.SignReportAPPVO;
import com.zentaria.ipebg.ndasign.bean.SignReportStatisticalVO;
import com.zentaria.ipebg.ndasign.mvp.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * The admin's group sign records (GroupSignRecordsActivity).
 */
public interface SignRecordView extends BaseView {
    void onDeptStatisticsLoaded(SignReportStatisticalVO signReportStatisticalVO);

    void onUserSignLoaded(List<SignReportAPPVO> list);

    void onHasSignedLoaded(List<SignReportAPPVO> list);

    void onNoSignedLoaded(List<SignReportAPPVO> list);

    void onProjectsLoaded(ArrayList<ProjoBean> list);

    void onContractsLoaded(ArrayList<ContractInfoVO> list);

    void onDeptsLoaded(ArrayList<DeptBean> list);

    void onMessage(String msg);

    void onDataEmpty();

    /**
     * The int parameter is passed straight through; nothing in this interface reads it.
     */
    void showLoading(int pullToRefresh);
}
