package com.zentaria.ipebg.ndasign.dialog;

import android.support.annotation.at;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;

import com.zentaria.ipebg.ndasign.R;

public class ZhuanAnDialog_ViewBinding implements Unbinder {
  private ZhuanAnDialog target;

  @at
  public ZhuanAnDialog_ViewBinding(ZhuanAnDialog target) {
    // Looks the views up under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @at
  public ZhuanAnDialog_ViewBinding(ZhuanAnDialog target, View source) {
    this.target = target;

    target.editZhuananEarch = butterknife.internal.d.b(source, R.id.edit_zhuanan_earch, "field 'editZhuananEarch'", EditText.class);
    target.listBeans = butterknife.internal.d.b(source, R.id.list_beans, "field 'listBeans'", ListView.class);
  }

  @android.support.annotation.i
  @Override
  public void CS() {
    ZhuanAnDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editZhuananEarch = null;
    target.listBeans = null;
  }
}
