/*
 * Binds NDASign2Activity's swipe list to its mListView field for ButterKnife and sets that field
 * back to null on unbind().
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zentaria.ipebg.ndasign.R;

public class NDASign2Activity_ViewBinding implements Unbinder {
  private NDASign2Activity target;

  @UiThread
  public NDASign2Activity_ViewBinding(NDASign2Activity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NDASign2Activity_ViewBinding(NDASign2Activity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a SwipeMenuListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.act_ndasign2_listView, "field 'mListView'", SwipeMenuListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NDASign2Activity target = this.target;
    // A second unbind() fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
