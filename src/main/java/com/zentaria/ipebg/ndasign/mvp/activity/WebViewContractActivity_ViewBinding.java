/*
 * Binds WebViewContractActivity's commit button and top-title container from a root view and
 * clears both in unbind; the one-argument constructor uses the window's decor view as that root.
 * The title container is taken as a plain View, so no type check applies to it, while the commit
 * lookup fails unless the view is a Button.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentaria.ipebg.ndasign.R;

public class WebViewContractActivity_ViewBinding implements Unbinder {
  private WebViewContractActivity target;

  @UiThread
  public WebViewContractActivity_ViewBinding(WebViewContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewContractActivity_ViewBinding(WebViewContractActivity target, View source) {
    this.target = target;

    target.actNdasign3Commit = Utils.findRequiredViewAsType(source, R.id.act_ndasign3_commit, "field 'actNdasign3Commit'", Button.class);
    target.layout_top_title = Utils.findRequiredView(source, R.id.layout_top_title, "field 'layout_top_title'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actNdasign3Commit = null;
    target.layout_top_title = null;
  }
}
