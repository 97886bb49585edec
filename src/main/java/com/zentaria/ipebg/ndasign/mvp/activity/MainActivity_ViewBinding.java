/*
 * Wires MainActivity to its tab-bar layout for ButterKnife. The constructor looks up eight image
 * and text views into the activity's fields. It then attaches debounced click listeners to four
 * tab containers, which call firstPage(), strategy(), task() and me(). It keeps its own references
 * to those four containers so that unbind() can detach their listeners later. unbind() may run
 * only once, and after it the activity's view fields are null.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentaria.ipebg.ndasign.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, which is how a second unbind() call is detected.
   */
  private MainActivity target;
  private View firstPageView;
  private View strategyView;
  private View taskView;
  private View meView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity) {
    // The one-argument form binds against the window's decor view, so the activity's layout must
    // already be set when it runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // string names the field in that error.
    target.firstPage = Utils.findRequiredViewAsType(source, R.id.act_maintab_firstpageiv, "field 'firstPage'", ImageView.class);
    target.firstpagetext = Utils.findRequiredViewAsType(source, R.id.act_maintab_firstpagetext, "field 'firstpagetext'", TextView.class);
    target.strategyiv = Utils.findRequiredViewAsType(source, R.id.act_maintab_strategyiv, "field 'strategyiv'", ImageView.class);
    target.strategytext = Utils.findRequiredViewAsType(source, R.id.act_maintab_strategytext, "field 'strategytext'", TextView.class);
    target.taskiv = Utils.findRequiredViewAsType(source, R.id.act_maintab_taskiv, "field 'taskiv'", ImageView.class);
    target.tasktext = Utils.findRequiredViewAsType(source, R.id.act_maintab_tasktext, "field 'tasktext'", TextView.class);
    target.meiv = Utils.findRequiredViewAsType(source, R.id.act_maintab_meiv, "field 'meiv'", ImageView.class);
    target.metext = Utils.findRequiredViewAsType(source, R.id.act_maintab_metext, "field 'metext'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.act_maintab_firstpage, "method 'firstPage'");
    firstPageView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous click has been handled,
    // so a quick double tap calls the tab method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.firstPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_maintab_strategy, "method 'strategy'");
    strategyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.strategy();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_maintab_task, "method 'task'");
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.task();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_maintab_me, "method 'me'");
    meView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.me();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against unbinding twice; the field is nulled before the cleanup below, so any later
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstPage = null;
    target.firstpagetext = null;
    target.strategyiv = null;
    target.strategytext = null;
    target.taskiv = null;
    target.tasktext = null;
    target.meiv = null;
    target.metext = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer hold the activity through it.
    firstPageView.setOnClickListener(null);
    firstPageView = null;
    strategyView.setOnClickListener(null);
    strategyView = null;
    taskView.setOnClickListener(null);
    taskView = null;
    meView.setOnClickListener(null);
    meView = null;
  }
}
