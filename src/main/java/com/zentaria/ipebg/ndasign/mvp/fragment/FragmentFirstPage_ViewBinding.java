/*
 * Connects FragmentFirstPage to its layout: each annotated field is looked up by id in the source
 * view and cast to its type, and the scan and search views get click listeners that call the
 * matching fragment methods. The listeners and the target are kept so that unbind can clear them,
 * which may happen only once.
 */
package com.zentaria.ipebg.ndasign.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentaria.ipebg.ndasign.R;
import com.jude.rollviewpager.RollPagerView;

public class FragmentFirstPage_ViewBinding implements Unbinder {
  private FragmentFirstPage target;

  private View scanView;
  private View searchView;

  @UiThread
  public FragmentFirstPage_ViewBinding(FragmentFirstPage target, View source) {
    this.target = target;

    View view;
    // The lookup fails for a missing id or a wrong view type, and the quoted field name identifies
    // which binding failed.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.frag_firstpage_rg, "field 'radioGroup'", RadioGroup.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.frag_firstpage_gv, "field 'myGridView'", GridView.class);
    target.rollPagerView = Utils.findRequiredViewAsType(source, R.id.frag_firstpage_banner, "field 'rollPagerView'", RollPagerView.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.frag_firstpage_tablayout, "field 'tableLayout'", TabLayout.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.frag_firstpage_swipeRefresh, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.testVersionTV = Utils.findRequiredViewAsType(source, R.id.tv_testVersion, "field 'testVersionTV'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.frag_firstpage_rb1, "field 'radioButton'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.frag_firstpage_scan, "method 'scan'");
    scanView = view;
    // The debouncing listener passes clicks on to the fragment's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scan();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_firstpage_search, "method 'search'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFirstPage target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.myGridView = null;
    target.rollPagerView = null;
    target.tableLayout = null;
    target.mSwipeLayout = null;
    target.testVersionTV = null;
    target.radioButton = null;

    // Removes the listeners and drops the stored views, so the fragment is no longer held through
    // them.
    scanView.setOnClickListener(null);
    scanView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
