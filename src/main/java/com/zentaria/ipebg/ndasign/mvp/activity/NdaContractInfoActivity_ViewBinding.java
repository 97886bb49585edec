/*
 * Assigns the seven views of NdaContractInfoActivity from its layout by id and nulls them again in
 * unbind. No click listeners are bound here, because the activity sets its button listener itself
 * in initListeners.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentaria.ipebg.ndasign.R;

public class NdaContractInfoActivity_ViewBinding implements Unbinder {
  private NdaContractInfoActivity target;

  @UiThread
  public NdaContractInfoActivity_ViewBinding(NdaContractInfoActivity target) {
    // The decor view is the lookup root, so the content view must be set before this constructor
    // runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NdaContractInfoActivity_ViewBinding(NdaContractInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or has the wrong view
    // type.
    target.tvEmpName = Utils.findRequiredViewAsType(source, R.id.tv_emp_name, "field 'tvEmpName'", TextView.class);
    target.tvCorporateName = Utils.findRequiredViewAsType(source, R.id.tv_corporate_name, "field 'tvCorporateName'", TextView.class);
    target.tvModelProject = Utils.findRequiredViewAsType(source, R.id.tv_model_project, "field 'tvModelProject'", TextView.class);
    target.tvIdType = Utils.findRequiredViewAsType(source, R.id.tv_id_type, "field 'tvIdType'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    target.tvSignAgreementName = Utils.findRequiredViewAsType(source, R.id.tv_sign_agreement_name, "field 'tvSignAgreementName'", TextView.class);
    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NdaContractInfoActivity target = this.target;
    // Throws on a second unbind; the first call nulls target so that this check triggers.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpName = null;
    target.tvCorporateName = null;
    target.tvModelProject = null;
    target.tvIdType = null;
    target.tvIdNumber = null;
    target.tvSignAgreementName = null;
    target.btnNextStep = null;
  }
}
