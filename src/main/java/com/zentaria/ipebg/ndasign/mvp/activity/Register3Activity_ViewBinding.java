/*
 * Connects Register3Activity to its layout. The constructor looks up each view by id, stores the
 * photo view and the card in the activity's fields, and attaches debounced click listeners that
 * call pickHandIdCardPhoto, addpic and next. unbind undoes all of it.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentaria.ipebg.ndasign.R;

public class Register3Activity_ViewBinding implements Unbinder {
	private Register3Activity boundActivity;

	/**
	 * Kept only so that unbind can detach their listeners.
	 */
	private View handPicView;
	private View addPicView;
	private View nextView;

	@UiThread
	public Register3Activity_ViewBinding(Register3Activity target) {
		// Binds against the window's decor view, so the activity's layout must already be set or
		// the required lookups below fail.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public Register3Activity_ViewBinding(final Register3Activity target, View source) {
		boundActivity = target;

		View view;
		// The photo view is both a field and a click target, so one lookup serves both.
		view = Utils.findRequiredView(source, R.id.act_register3_handIDCardPic, "field 'handIDCardIV' and method 'pickHandIdCardPhoto'");
		target.handIDCardIV = Utils.castView(view, R.id.act_register3_handIDCardPic, "field 'handIDCardIV'", ImageView.class);
		handPicView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.pickHandIdCardPhoto();
			}
		});

		target.card = Utils.findRequiredViewAsType(source, R.id.act_register3_card, "field 'card'", LinearLayout.class);

		view = Utils.findRequiredView(source, R.id.act_register3_addhandIDCardPic, "method 'addpic'");
		addPicView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.addpic();
			}
		});

		view = Utils.findRequiredView(source, R.id.act_register3_nextBt, "method 'next'");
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
		Register3Activity target = boundActivity;
		// Calling unbind a second time throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		boundActivity = null;

		target.handIDCardIV = null;
		target.card = null;

		handPicView.setOnClickListener(null);
		handPicView = null;
		addPicView.setOnClickListener(null);
		addPicView = null;
		nextView.setOnClickListener(null);
		nextView = null;
	}
}
