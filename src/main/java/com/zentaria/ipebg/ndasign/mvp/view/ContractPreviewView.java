/*
 * Calls the contract list screen receives: the list of contracts, a loading request that takes an
 * int, and a token to store.
 */
package com.zentaria.ipebg.ndasign.mvp.view;

import com.zentaria.ipebg.ndasign.bean.ContractPreviewBean;
import com.zentaria.ipebg.ndasign.mvp.base.BaseView;

import java.util.List;

/**
 * The admin's contract list of one employee (NdaContractPreviewActivity).
 */
public interface ContractPreviewView extends BaseView {
    void showContracts(List<ContractPreviewBean> contracts);

    void showLoading(int resId);

    void saveToken(String token);
}
