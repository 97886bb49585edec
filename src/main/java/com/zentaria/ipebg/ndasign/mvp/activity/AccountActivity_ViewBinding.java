/*
 * Generated ButterKnife binder for AccountActivity. It assigns the eight bound fields from the
 * decor view or a given root, and routes taps on the commit button and the avatar row to commit()
 * and head() through DebouncingOnClickListener. It keeps the two clickable views so unbind can
 * detach their listeners and then null every field it set. A second unbind throws.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentaria.ipebg.ndasign.R;

public class AccountActivity_ViewBinding implements Unbinder {
    private AccountActivity target;

    /**
     * These views are held only so that unbind can remove their click listeners; the activity has
     * no fields for them.
     */
    private View commitView;
    private View headLayoutView;

    @UiThread
    public AccountActivity_ViewBinding(AccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountActivity_ViewBinding(final AccountActivity target, View source) {
        this.target = target;

        target.accompany = Utils.findRequiredViewAsType(source, R.id.act_account_accompay, "field 'accompany'", TextView.class);
        target.employType = Utils.findRequiredViewAsType(source, R.id.act_account_employType, "field 'employType'", TextView.class);
        target.certificateType = Utils.findRequiredViewAsType(source, R.id.act_account_certificateType, "field 'certificateType'", TextView.class);
        target.certificateNo = Utils.findRequiredViewAsType(source, R.id.act_account_certificateNo, "field 'certificateNo'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.act_account_name, "field 'name'", TextView.class);
        target.sex = Utils.findRequiredViewAsType(source, R.id.act_account_sex, "field 'sex'", TextView.class);
        target.phoneNo = Utils.findRequiredViewAsType(source, R.id.act_account_phoneNo, "field 'phoneNo'", TextView.class);
        target.headIcon = Utils.findRequiredViewAsType(source, R.id.act_account_head_icon, "field 'headIcon'", ImageView.class);

        commitView = Utils.findRequiredView(source, R.id.act_account_commit, "method 'commit'");
        // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
        // double tap calls commit() only once.
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
        // The avatar row is looked up untyped because only a click listener is attached to it.
        headLayoutView = Utils.findRequiredView(source, R.id.act_account_head_ll, "method 'head'");
        headLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.head();
            }
        });


    }

    @Override
    @CallSuper
    public void unbind() {
        AccountActivity target = this.target;
        // The target reference is cleared first, so a repeated unbind fails with this exception
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accompany = null;
        target.employType = null;
        target.certificateType = null;
        target.certificateNo = null;
        target.name = null;
        target.sex = null;
        target.phoneNo = null;
        target.headIcon = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the unbound activity.
        commitView.setOnClickListener(null);
        commitView = null;
        headLayoutView.setOnClickListener(null);
        headLayoutView = null;
    }
}
