/*
 * Connects NDASign3Activity's view fields and two click handlers to views in its layout, and
 * undoes the connections on unbind. The constructor finds each view by id under the source view
 * and casts it to the field's declared type. The commit and signbt1 views also get click listeners
 * that forward to target.commit() and target.signByHand(). Those two views are kept in private
 * fields so that unbind can detach their listeners. unbind clears every field and may run only
 * once.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentaria.ipebg.ndasign.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class NDASign3Activity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, so it also marks whether the bindings
   * are still live.
   */
  private NDASign3Activity target;

  /**
   * Kept only so unbind can remove the listener that the constructor set.
   */
  private View viewCommit;

  private View viewSignbt1;

  @UiThread
  public NDASign3Activity_ViewBinding(NDASign3Activity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // window or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NDASign3Activity_ViewBinding(final NDASign3Activity target, View source) {
    this.target = target;

    View view;
    target.checkboxSure = Utils.findRequiredViewAsType(source, R.id.checkbox_sure, "field 'checkboxSure'", CheckBox.class);
    target.checkboxShenfenzheng = Utils.findRequiredViewAsType(source, R.id.checkbox_shenfenzheng, "field 'checkboxShenfenzheng'", CheckBox.class);
    target.checkboxHuzhao = Utils.findRequiredViewAsType(source, R.id.checkbox_huzhao, "field 'checkboxHuzhao'", CheckBox.class);
    target.checkboxTaibao = Utils.findRequiredViewAsType(source, R.id.checkbox_taibao, "field 'checkboxTaibao'", CheckBox.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.act_ndasign3_cancel, "field 'btnCancel'", Button.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    // Fetched as a plain View first because the same view backs both a field and a click method;
    // the typed cast follows, and the untyped reference is stored for unbind.
    view = Utils.findRequiredView(source, R.id.act_ndasign3_commit, "field 'commit' and method 'commit'");
    target.commit = Utils.castView(view, R.id.act_ndasign3_commit, "field 'commit'", Button.class);
    viewCommit = view;
    // Butter Knife's DebouncingOnClickListener suppresses rapid repeat clicks, so commit() is not
    // triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.filecontent = Utils.findRequiredViewAsType(source, R.id.act_ndasign3_filecontent, "field 'filecontent'", HtmlTextView.class);
    target.headimg = Utils.findRequiredViewAsType(source, R.id.act_ndasign_headimg, "field 'headimg'", ImageView.class);
    target.signorSign = Utils.findRequiredViewAsType(source, R.id.act_ndasign3_signorSign, "field 'signorSign'", TextView.class);
    target.witnessSign = Utils.findRequiredViewAsType(source, R.id.act_ndasign3_witnessSign, "field 'witnessSign'", TextView.class);
    target.certificateNo = Utils.findRequiredViewAsType(source, R.id.act_ndasign3_certificateNo, "field 'certificateNo'", TextView.class);
    target.certificateType = Utils.findRequiredViewAsType(source, R.id.act_ndasign3_certificateType, "field 'certificateType'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.act_ndasign3_startDate, "field 'startDate'", TextView.class);
    // Uses the same pattern as commit: the view is stored for unbind and its click calls
    // signByHand() on the activity.
    view = Utils.findRequiredView(source, R.id.act_ndasign3_signbt1, "field 'signbt1' and method 'signByHand'");
    target.signbt1 = Utils.castView(view, R.id.act_ndasign3_signbt1, "field 'signbt1'", TextView.class);
    viewSignbt1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signByHand();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NDASign3Activity target = this.target;
    // A second unbind call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxSure = null;
    target.checkboxShenfenzheng = null;
    target.checkboxHuzhao = null;
    target.checkboxTaibao = null;
    target.btnCancel = null;
    target.layoutBottom = null;
    target.commit = null;
    target.filecontent = null;
    target.headimg = null;
    target.signorSign = null;
    target.witnessSign = null;
    target.certificateNo = null;
    target.certificateType = null;
    target.startDate = null;
    target.signbt1 = null;

    // Both views were set unconditionally in the constructor, so they are non-null on the first
    // and only permitted unbind.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewSignbt1.setOnClickListener(null);
    viewSignbt1 = null;
  }
}
