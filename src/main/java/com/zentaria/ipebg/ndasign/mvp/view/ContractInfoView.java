/*
 * Calls the signing-information screen receives: the contract details, a loading request that
 * takes an int, and a token to store.
 */
package com.zentaria.ipebg.ndasign.mvp.view;

import com.zentaria.ipebg.ndasign.bean.NdaContractInfoBean;
import com.zentaria.ipebg.ndasign.mvp.base.BaseView;

/**
 * The signing-information screen (NdaContractInfoActivity).
 */
public interface ContractInfoView extends BaseView {
    void showContractInfo(NdaContractInfoBean bean);

    void showLoading(int resId);

    void saveToken(String token);
}
