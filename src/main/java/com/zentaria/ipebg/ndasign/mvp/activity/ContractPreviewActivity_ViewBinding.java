/*
 * Wires ContractPreviewActivity's webView and rvContent fields to views found by id and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one accepts any root view. Each required lookup throws if the id is missing or the
 * view has the wrong type.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentaria.ipebg.ndasign.R;

public class ContractPreviewActivity_ViewBinding implements Unbinder {
  private ContractPreviewActivity target;

  @UiThread
  public ContractPreviewActivity_ViewBinding(ContractPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractPreviewActivity_ViewBinding(ContractPreviewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_web, "field 'rvContent'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ContractPreviewActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.rvContent = null;
  }
}
