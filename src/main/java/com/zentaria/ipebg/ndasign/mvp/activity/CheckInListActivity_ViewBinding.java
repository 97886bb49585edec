/*
 * Generated ButterKnife binder for CheckInListActivity. It finds the three radio groups and nine
 * text fields, assigns them to the activity, and attaches a debounced click listener to the commit
 * button that calls next(). unbind nulls the fields, detaches the listener and clears the target,
 * and it throws if called again.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.customview.sortlistview.ClearEditText;

public class CheckInListActivity_ViewBinding implements Unbinder {
    private CheckInListActivity target;

    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View nextView;

    @UiThread
    public CheckInListActivity_ViewBinding(CheckInListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckInListActivity_ViewBinding(final CheckInListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view is not an instance of the
        // given class, naming the field in the message. All twelve views are required.
        target.marryStatus = Utils.findRequiredViewAsType(source, R.id.act_checkinlist_marryStatus, "field 'marryStatus'", RadioGroup.class);
        target.education = Utils.findRequiredViewAsType(source, R.id.act_checkinlist_education, "field 'education'", RadioGroup.class);
        target.liveIn = Utils.findRequiredViewAsType(source, R.id.act_checkinlist_liveIn, "field 'liveIn'", RadioGroup.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.act_checkinlist_userName, "field 'userName'", ClearEditText.class);
        target.certificateNo = Utils.findRequiredViewAsType(source, R.id.act_checkinlist_certificateNo, "field 'certificateNo'", ClearEditText.class);
        target.phoneNo = Utils.findRequiredViewAsType(source, R.id.act_checkinlist_phoneNo, "field 'phoneNo'", ClearEditText.class);
        // university is looked up as a plain EditText, while the other text fields use
        // ClearEditText; the view found must be an instance of the class given.
        target.university = Utils.findRequiredViewAsType(source, R.id.act_checkinlist_university, "field 'university'", EditText.class);
        target.graduationDate = Utils.findRequiredViewAsType(source, R.id.act_checkinlist_graduationDate, "field 'graduationDate'", ClearEditText.class);
        target.major = Utils.findRequiredViewAsType(source, R.id.act_checkinlist_major, "field 'major'", ClearEditText.class);
        target.spouseName = Utils.findRequiredViewAsType(source, R.id.act_checkinlist_spouseName, "field 'spouseName'", ClearEditText.class);
        // The spouse certificate-number id is bound to the field named certifaicateNo, and the
        // message string repeats that field name.
        target.certifaicateNo = Utils.findRequiredViewAsType(source, R.id.act_checkinlist_spouse_certificateNo, "field 'certifaicateNo'", ClearEditText.class);
        target.spousephoneNo = Utils.findRequiredViewAsType(source, R.id.act_checkinlist_spouse_phoneNo, "field 'spousephoneNo'", ClearEditText.class);

        // Uses findRequiredView because only a click listener is needed here, not a typed field.
        nextView = Utils.findRequiredView(source, R.id.act_checkinlist_commit, "method 'next'");
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });


    }

    @Override
    @CallSuper
    public void unbind() {
        CheckInListActivity target = this.target;
        // Clearing the target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.marryStatus = null;
        target.education = null;
        target.liveIn = null;
        target.userName = null;
        target.certificateNo = null;
        target.phoneNo = null;
        target.university = null;
        target.graduationDate = null;
        target.major = null;
        target.spouseName = null;
        target.certifaicateNo = null;
        target.spousephoneNo = null;

        // Detaching the listener stops the button from calling next() on an unbound activity.
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
