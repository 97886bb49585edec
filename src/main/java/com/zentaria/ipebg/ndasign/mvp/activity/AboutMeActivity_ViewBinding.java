/*
 * Generated ButterKnife binder for AboutMeActivity. The constructor finds the version label and
 * the QR image view in the decor view, or in a given root, and assigns them to the activity's
 * fields; unbind clears them. The target reference is cleared first, so a second unbind throws.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentaria.ipebg.ndasign.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
    private AboutMeActivity target;

    @UiThread
    public AboutMeActivity_ViewBinding(AboutMeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutMeActivity_ViewBinding(AboutMeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not an instance of the
        // given class, and the quoted string names the field in that error.
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.qrcode = Utils.findRequiredViewAsType(source, R.id.act_aboutme_qrcode, "field 'qrcode'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutMeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVersion = null;
        target.qrcode = null;
    }
}
