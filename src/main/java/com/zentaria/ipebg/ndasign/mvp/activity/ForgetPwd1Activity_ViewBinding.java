/*
 * Looks up ForgetPwd1Activity's user name field, question spinner, answer field and card layout by
 * id and assigns them to the activity's fields. A click on the next button calls next, and the
 * button view is held in nextView so unbind can detach its listener. unbind also clears the four
 * fields and its target, and throws IllegalStateException if called again.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.customview.sortlistview.ClearEditText;

public class ForgetPwd1Activity_ViewBinding implements Unbinder {
  private ForgetPwd1Activity target;

  private View nextView;

  @UiThread
  public ForgetPwd1Activity_ViewBinding(ForgetPwd1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwd1Activity_ViewBinding(final ForgetPwd1Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested class, and the
    // message names the field.
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.act_forgetpwd1_userName, "field 'userNameEdit'", ClearEditText.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.act_forgetpwd1_question, "field 'question'", Spinner.class);
    target.answerEdit = Utils.findRequiredViewAsType(source, R.id.act_forgetpwd1_answer, "field 'answerEdit'", ClearEditText.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.act_fogetpwd1_card, "field 'card'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.act_forgetpwd1_nextBt, "method 'next'");
    nextView = view;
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
    ForgetPwd1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameEdit = null;
    target.question = null;
    target.answerEdit = null;
    target.card = null;

    // Detaching the listener before dropping nextView releases the activity captured by the
    // listener.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
