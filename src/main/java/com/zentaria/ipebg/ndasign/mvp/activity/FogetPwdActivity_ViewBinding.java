/*
 * Connects FogetPwdActivity's two password fields and its card layout to their views, and makes a
 * click on the confirm view call next. unbind clears the fields, detaches the listener and nulls
 * its own target, so a second call throws IllegalStateException. Both constructors are marked for
 * the UI thread, and the one-argument form searches the activity's decor view.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.customview.sortlistview.ClearEditText;

public class FogetPwdActivity_ViewBinding implements Unbinder {
  private FogetPwdActivity target;

  private View sureView;

  @UiThread
  public FogetPwdActivity_ViewBinding(FogetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FogetPwdActivity_ViewBinding(final FogetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.act_fogetpwd_pwd, "field 'pwdEdit'", ClearEditText.class);
    target.repwdEdit = Utils.findRequiredViewAsType(source, R.id.act_forgetpwd_repwd, "field 'repwdEdit'", ClearEditText.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.act_fogetpwd_card, "field 'card'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.act_fogetpwd_sure, "method 'next'");
    sureView = view;
    // The anonymous listener holds the final target parameter, not the field, so it keeps calling
    // next on that activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    FogetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdEdit = null;
    target.repwdEdit = null;
    target.card = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
