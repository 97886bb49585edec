/*
 * Looks up NdaContractPreviewActivity's RecyclerView and preview button by id into its fields and
 * nulls them in unbind. No listeners are bound; the activity attaches its own in initListeners.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentaria.ipebg.ndasign.R;

public class NdaContractPreviewActivity_ViewBinding implements Unbinder {
  private NdaContractPreviewActivity target;

  @UiThread
  public NdaContractPreviewActivity_ViewBinding(NdaContractPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NdaContractPreviewActivity_ViewBinding(NdaContractPreviewActivity target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.btnPreview = Utils.findRequiredViewAsType(source, R.id.btn_preview, "field 'btnPreview'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NdaContractPreviewActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.btnPreview = null;
  }
}
