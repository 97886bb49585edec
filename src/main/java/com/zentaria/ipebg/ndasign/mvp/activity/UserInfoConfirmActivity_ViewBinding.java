/*
 * Looks up the view fields of a UserInfoConfirmActivity in a root view, wires click handlers for
 * the next-step button and the eye icon, and undoes both in unbind. The one-argument constructor
 * takes the activity window's decor view as root, so it only works after the content view is set.
 * Every lookup goes through ButterKnife's Utils, which throws when a required id is absent or the
 * view has the wrong type. The binding keeps the target and both clicked views because unbind
 * needs them to clear fields and detach listeners, and unbind may run only once.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentaria.ipebg.ndasign.R;

public class UserInfoConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes this field the guard against a second unbind.
   */
  private UserInfoConfirmActivity target;

  /**
   * Held only so unbind can remove the listener from the same view it was set on.
   */
  private View nextStepView;

  private View imgEyeView;

  @UiThread
  public UserInfoConfirmActivity_ViewBinding(UserInfoConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoConfirmActivity_ViewBinding(final UserInfoConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editCertNO = Utils.findRequiredViewAsType(source, R.id.edit_certNO, "field 'editCertNO'", EditText.class);
    target.editBankNO = Utils.findRequiredViewAsType(source, R.id.edit_bankNO, "field 'editBankNO'", EditText.class);
    // The description names both the field and the click method, so an error for a missing view
    // points at each of them.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'nextstep'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    nextStepView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a quick double tap calls nextstep once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextstep();
      }
    });
    target.toolbarLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
    target.toolbarLeftTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_leftTxt, "field 'toolbarLeftTxt'", TextView.class);
    target.toolbarLeftview = Utils.findRequiredViewAsType(source, R.id.toolbar_leftview, "field 'toolbarLeftview'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRighttv = Utils.findRequiredViewAsType(source, R.id.toolbar_righttv, "field 'toolbarRighttv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_eye, "field 'imgEye' and method 'onViewClicked'");
    target.imgEye = Utils.castView(view, R.id.img_eye, "field 'imgEye'", ImageView.class);
    imgEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoConfirmActivity target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editMobile = null;
    target.editCertNO = null;
    target.editBankNO = null;
    target.btnNextStep = null;
    target.toolbarLeft = null;
    target.toolbarLeftTxt = null;
    target.toolbarLeftview = null;
    target.toolbarTitle = null;
    target.toolbarRighttv = null;
    target.imgEye = null;
    target.tvBankName = null;

    nextStepView.setOnClickListener(null);
    nextStepView = null;
    imgEyeView.setOnClickListener(null);
    imgEyeView = null;
  }
}
