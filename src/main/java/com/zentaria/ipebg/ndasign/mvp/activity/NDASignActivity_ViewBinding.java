/*
 * Binds NDASignActivity's form views by id and routes three views' clicks to activity methods,
 * then reverses all of it in unbind. Most views are only looked up and cast into fields.
 * tv_zhuanan_paiqian and act_ndasign_headimg are stored both in a field and as a click source.
 * act_ndasign_next has a click handler (next()) but no field. The three click-source views are
 * kept privately so that unbind can remove their listeners after nulling the activity's fields.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentaria.ipebg.ndasign.R;

public class NDASignActivity_ViewBinding implements Unbinder {
  private NDASignActivity target;

  /**
   * Each of these three views is held only so that unbind can clear its listener; viewNext is the
   * only reference this code keeps to the next button.
   */
  private View viewZhuananPaiqian;

  private View viewNext;

  private View viewHeadIcon;

  @UiThread
  public NDASignActivity_ViewBinding(NDASignActivity target) {
    // The default root is the window's decor view, which works only after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NDASignActivity_ViewBinding(final NDASignActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a failed lookup reports both
    // bindings.
    view = Utils.findRequiredView(source, R.id.tv_zhuanan_paiqian, "field 'tvZhuananPaiqian' and method 'onViewClicked'");
    target.tvZhuananPaiqian = Utils.castView(view, R.id.tv_zhuanan_paiqian, "field 'tvZhuananPaiqian'", TextView.class);
    viewZhuananPaiqian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.signorType = Utils.findRequiredViewAsType(source, R.id.act_ndasign_signorType, "field 'signorType'", TextView.class);
    target.signorName = Utils.findRequiredViewAsType(source, R.id.act_ndasign_signorName, "field 'signorName'", TextView.class);
    target.accompanyNo = Utils.findRequiredViewAsType(source, R.id.act_ndasign_accompanyNo, "field 'accompanyNo'", TextView.class);
    target.accompany = Utils.findRequiredViewAsType(source, R.id.act_ndasign_accompany, "field 'accompany'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.act_ndasign_group, "field 'group'", TextView.class);
    target.careerGroup = Utils.findRequiredViewAsType(source, R.id.act_ndasign_careerGrop, "field 'careerGroup'", TextView.class);
    target.productGroup = Utils.findRequiredViewAsType(source, R.id.act_ndasign_productGroup, "field 'productGroup'", TextView.class);
    target.caseName = Utils.findRequiredViewAsType(source, R.id.act_ndasign_caseName, "field 'caseName'", TextView.class);
    target.certificateType = Utils.findRequiredViewAsType(source, R.id.act_ndasign_certificateType, "field 'certificateType'", TextView.class);
    // Unlike the neighbouring fields, certificateNo is cast to EditText, so the layout view with
    // this id must be an editable text field.
    target.certificateNo = Utils.findRequiredViewAsType(source, R.id.act_ndasign_certificateNo, "field 'certificateNo'", EditText.class);
    target.witnessNo = Utils.findRequiredViewAsType(source, R.id.act_ndasign_witnessNo, "field 'witnessNo'", TextView.class);
    target.witnessName = Utils.findRequiredViewAsType(source, R.id.act_ndasign_witnessName, "field 'witnessName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_ndasign_headimg, "field 'headIcon' and method 'addHead'");
    target.headIcon = Utils.castView(view, R.id.act_ndasign_headimg, "field 'headIcon'", ImageView.class);
    viewHeadIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addHead();
      }
    });
    target.tvZhizaochu = Utils.findRequiredViewAsType(source, R.id.tv_zhizaochu, "field 'tvZhizaochu'", TextView.class);
    target.tvShowChanpinqun = Utils.findRequiredViewAsType(source, R.id.tv_show_chanpinqun, "field 'tvShowChanpinqun'", TextView.class);
    // Only a method is bound to this view, so it is neither cast nor assigned to the activity.
    view = Utils.findRequiredView(source, R.id.act_ndasign_next, "method 'next'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NDASignActivity target = this.target;
    // Guards against a repeated unbind, because this.target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhuananPaiqian = null;
    target.signorType = null;
    target.signorName = null;
    target.accompanyNo = null;
    target.accompany = null;
    target.group = null;
    target.careerGroup = null;
    target.productGroup = null;
    target.caseName = null;
    target.certificateType = null;
    target.certificateNo = null;
    target.witnessNo = null;
    target.witnessName = null;
    target.headIcon = null;
    target.tvZhizaochu = null;
    target.tvShowChanpinqun = null;

    // Listeners are removed in the same order the fields were declared; each of these views was
    // set in the constructor, so none is null here.
    viewZhuananPaiqian.setOnClickListener(null);
    viewZhuananPaiqian = null;
    viewHeadIcon.setOnClickListener(null);
    viewHeadIcon = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
