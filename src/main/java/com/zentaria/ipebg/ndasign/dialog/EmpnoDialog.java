/*
 * Factories that build an input dialog from one layout with a text field and two buttons, in two
 * variants: the layout as is, or retitled with its hint cleared. Each factory inflates the layout,
 * wires the buttons, sets it as content and sizes the window to 80% of the display width,
 * returning the dialog unshown. The left button only dismisses; the right button hands the trimmed
 * text to the callback.
 */
package com.zentaria.ipebg.ndasign.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;

public class EmpnoDialog extends Dialog {

	public EmpnoDialog(Activity context) {
		// Theme 0 lets Dialog pick the context's default dialog theme.
		this(context, 0);
	}
	public EmpnoDialog(Activity context, int theme) {
		super(context, theme);
	}
	/**
	 * Width is 80% of the display, truncated: a 1080-pixel display gives 864. Only the width
	 * changes; the height stays as the window set it.
	 */
	private static void applyWidth(Activity context, Dialog dialog){
		Window win = dialog .getWindow();
		Display display = context.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.width = (int)(display.getWidth() * 0.8);
		win.setAttributes(lp);
	}
	@Override
	public void show() {
		super.show();
	}

	@Override
	public void hide() {
		super.hide();
	}

	public static EmpnoDialog createWorkNoDialog(final Activity context, final ConfirmCallback callback) {
		LinearLayout view = (LinearLayout) View.inflate(context, R.layout.dialog_sign_preview, null);
		final EditText input = (EditText) view.findViewById(R.id.et_sign_preview);
		Button left = (Button) view.findViewById(R.id.preview_left_btn);
		Button right = (Button) view.findViewById(R.id.preview_right_btn);
		final EmpnoDialog dialog = new EmpnoDialog(context, R.style.basedialog);
		left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimmed input that is empty, such as spaces only, shows a toast and leaves the
				// dialog open.
				String text = input.getText().toString().trim();
				if(TextUtils.isEmpty(text)){
					ToastUtils.show(context, "请输入工号", Toast.LENGTH_SHORT);
					return;
				}
				// Dismissal comes before the callback, so the callback runs with the dialog
				// already closed.
				dialog.dismiss();
				callback.onInput(true, text);
			}
		});
		// MATCH_PARENT params let the content fill the window, whose width applyWidth then
		// narrows.
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		dialog.setContentView(view, lp);
		applyWidth(context, dialog);
		return dialog;
	}

	public static EmpnoDialog createCardNoDialog(final Activity context, final ConfirmCallback callback) {
		LinearLayout view = (LinearLayout) View.inflate(context, R.layout.dialog_sign_preview, null);
		TextView title = (TextView) view.findViewById(R.id.tv_dilag_title);
		title.setText(context.getString(R.string.input_card_tip));
		final EditText input = (EditText) view.findViewById(R.id.et_sign_preview);
		input.setHint("");
		Button left = (Button) view.findViewById(R.id.preview_left_btn);
		Button right = (Button) view.findViewById(R.id.preview_right_btn);
		final EmpnoDialog dialog = new EmpnoDialog(context, R.style.basedialog);
		left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = input.getText().toString().trim();
				if(TextUtils.isEmpty(text)){
					ToastUtils.show(context, "请输入证件号后4位", Toast.LENGTH_SHORT);
					return;
				}
				// This variant does not dismiss after reporting, so the dialog stays open until
				// the caller or the left button closes it.
				callback.onInput(true, text);
			}
		});
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		dialog.setContentView(view, lp);
		applyWidth(context, dialog);
		return dialog;
	}
}
