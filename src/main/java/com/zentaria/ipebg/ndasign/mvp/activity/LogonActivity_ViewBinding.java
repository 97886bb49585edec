/*
 * Connects the view fields and click handlers of LogonActivity to the inflated layout. The
 * constructor looks up each id under the given root and assigns the typed views to fields the
 * activity exposes within the package. It also wraps the four clickable views in
 * DebouncingOnClickListener, so taps call back(), forgetpwd(), register() and logon(). Those views
 * are kept in fields so that unbind can detach their listeners and drop every reference, and
 * unbind may run only once.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.customview.sortlistview.ClearEditText;

public class LogonActivity_ViewBinding implements Unbinder {
  private LogonActivity target;

  private View backView;

  private View forgetPwdView;

  private View registerView;

  private View logonView;

  @UiThread
  public LogonActivity_ViewBinding(LogonActivity activity) {
    // Uses the decor view of the window as the root, so every id must lie inside the activity's
    // current content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LogonActivity_ViewBinding(final LogonActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when an id is absent or has the wrong
    // type.
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.act_logon_account, "field 'accountEdit'", ClearEditText.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.act_logon_pwd, "field 'pwdEdit'", ClearEditText.class);
    target.account_blue_line = Utils.findRequiredViewAsType(source, R.id.act_logon_account_blue_line, "field 'account_blue_line'", TextView.class);
    target.account_gray_line = Utils.findRequiredViewAsType(source, R.id.act_logon_account_gray_line, "field 'account_gray_line'", TextView.class);
    target.pwd_blue_line = Utils.findRequiredViewAsType(source, R.id.act_logon_pwd_blue_line, "field 'pwd_blue_line'", TextView.class);
    target.pwd_gray_line = Utils.findRequiredViewAsType(source, R.id.act_logon_pwd_gray_line, "field 'pwd_gray_line'", TextView.class);
    target.rgRoles = Utils.findRequiredViewAsType(source, R.id.rg_roles, "field 'rgRoles'", RadioGroup.class);
    target.loginTip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'loginTip'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.act_login_card, "field 'card'", LinearLayout.class);
    // act_logon_back is both a bound field and a click target, so it is found once as a plain
    // View, cast for the field and kept in backView.
    view = Utils.findRequiredView(source, R.id.act_logon_back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.act_logon_back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // These three ids have a click method but no field in the activity, so only the View is kept,
    // for unbind.
    view = Utils.findRequiredView(source, R.id.act_logon_forgetpwd, "method 'forgetpwd'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetpwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_logon_register, "method 'register'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_logon_logon, "method 'logon'");
    logonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logon();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogonActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views.
    target.accountEdit = null;
    target.pwdEdit = null;
    target.account_blue_line = null;
    target.account_gray_line = null;
    target.pwd_blue_line = null;
    target.pwd_gray_line = null;
    target.rgRoles = null;
    target.loginTip = null;
    target.card = null;
    target.back = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the activity.
    backView.setOnClickListener(null);
    backView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    logonView.setOnClickListener(null);
    logonView = null;
  }
}
