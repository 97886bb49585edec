/*
 * Binds the splash screen's version TextView by id, from the activity window or a given root view,
 * into versionTxt, and clears that field on unbind; a second unbind throws IllegalStateException.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentaria.ipebg.ndasign.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // A missing view makes this lookup fail rather than leave the field null.
    target.versionTxt = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'versionTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTxt = null;
  }
}
