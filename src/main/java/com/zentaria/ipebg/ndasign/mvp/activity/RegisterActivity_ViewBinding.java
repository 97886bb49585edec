/*
 * Connects RegisterActivity to its layout. The constructor fills the activity's nine view fields
 * by id and attaches a debounced click listener that calls next(), and unbind clears the fields
 * and that listener. The activity itself sets the radio group and spinner listeners in its own
 * code.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.customview.sortlistview.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
	private RegisterActivity boundActivity;

	/**
	 * Only the next button gets a listener here, so it is the only view kept for unbind.
	 */
	private View nextView;

	@UiThread
	public RegisterActivity_ViewBinding(RegisterActivity target) {
		// Binds against the window's decor view, so the activity's layout must already be set or
		// the required lookups below fail.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
		boundActivity = target;

		View view;
		// Each required lookup fails, naming the quoted field, if the id is missing or the view
		// has a different type.
		target.question = Utils.findRequiredViewAsType(source, R.id.act_register1_question, "field 'question'", Spinner.class);
		target.userName = Utils.findRequiredViewAsType(source, R.id.act_register1_userName, "field 'userName'", ClearEditText.class);
		target.pwd = Utils.findRequiredViewAsType(source, R.id.act_register1_pwd, "field 'pwd'", ClearEditText.class);
		target.repwd = Utils.findRequiredViewAsType(source, R.id.act_register1_repwd, "field 'repwd'", ClearEditText.class);
		target.answerEt = Utils.findRequiredViewAsType(source, R.id.act_register1_answer, "field 'answerEt'", ClearEditText.class);
		target.userTypeRG = Utils.findRequiredViewAsType(source, R.id.act_register1_userType, "field 'userTypeRG'", RadioGroup.class);
		target.phoneNo = Utils.findRequiredViewAsType(source, R.id.act_register1_phoneNo, "field 'phoneNo'", ClearEditText.class);
		target.card = Utils.findRequiredViewAsType(source, R.id.act_register_card, "field 'card'", LinearLayout.class);
		target.nolayout = Utils.findRequiredViewAsType(source, R.id.act_register1_nolayout, "field 'nolayout'", LinearLayout.class);

		view = Utils.findRequiredView(source, R.id.act_register1_nextBt, "method 'next'");
		nextView = view;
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
		RegisterActivity target = boundActivity;
		// Calling unbind a second time throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		boundActivity = null;

		target.question = null;
		target.userName = null;
		target.pwd = null;
		target.repwd = null;
		target.answerEt = null;
		target.userTypeRG = null;
		target.phoneNo = null;
		target.card = null;
		target.nolayout = null;

		nextView.setOnClickListener(null);
		nextView = null;
	}
}
