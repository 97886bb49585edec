/*
 * Finds the edit field and the list in a ZhuanAnDialog's view tree and assigns them to the
 * dialog's fields; unbind clears them again.
 */
package com.zentaria.ipebg.ndasign.dialog;

import butterknife.internal.Utils;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;

import com.zentaria.ipebg.ndasign.R;

public class ZhuanAnDialog_ViewBinding implements Unbinder {
  private ZhuanAnDialog target;

  @UiThread
  public ZhuanAnDialog_ViewBinding(ZhuanAnDialog target) {
    // The window's decor view is the search root, since it holds the content view the dialog set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuanAnDialog_ViewBinding(ZhuanAnDialog target, View source) {
    this.target = target;

    target.editZhuananEarch = Utils.findRequiredViewAsType(source, R.id.edit_zhuanan_earch, "field 'editZhuananEarch'", EditText.class);
    target.listBeans = Utils.findRequiredViewAsType(source, R.id.list_beans, "field 'listBeans'", ListView.class);
  }

  @android.support.annotation.CallSuper
  @Override
  public void unbind() {
    ZhuanAnDialog target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editZhuananEarch = null;
    target.listBeans = null;
  }
}
