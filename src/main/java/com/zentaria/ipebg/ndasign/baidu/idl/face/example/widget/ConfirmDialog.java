/*
 * Builds a one-button dialog from a layout resource: the nested Builder collects a title, an
 * optional message and an optional button with its listener, and create() inflates the layout,
 * fills its views and returns the dialog without showing it. Setters can be called in any order
 * before create(), and each one returns the same Builder for chaining.
 */
package com.zentaria.ipebg.ndasign.baidu.idl.face.example.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentaria.ipebg.ndasign.R;

public class ConfirmDialog extends Dialog {
	public ConfirmDialog(Context context) {
		super(context);
	}

	public ConfirmDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Every value stays null until its setter runs; create() reads the values once, so setting
	 * them later does not change a dialog that was already built.
	 */
	static public class Builder {
		private Context context;
		private String message;
		private String title;
		private String buttonText;
		private OnClickListener buttonListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setMessage(int message) {
			// Resource overloads look up the text through the Context at the moment they are
			// called, so that context must already be usable.
			this.message = (String) context.getText(message);
			return this;
		}

		public Builder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setButton(int buttonText, OnClickListener listener) {
			this.buttonText = (String) context.getText(buttonText);
			this.buttonListener = listener;
			return this;
		}

		public Builder setButton(String buttonText, OnClickListener listener) {
			this.buttonText = buttonText;
			this.buttonListener = listener;
			return this;
		}

		public ConfirmDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final ConfirmDialog dialog = new ConfirmDialog(context,
					R.style.DefaultDialog);
			View layout = inflater.inflate(R.layout.widget_face_dialog, null);

			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			((TextView) layout.findViewById(R.id.dialog_title)).setText(title);

			// With no button text the button is hidden, and a listener passed with null text is
			// never attached.
			if (buttonText != null) {
				((TextView) layout.findViewById(R.id.dialog_button))
						.setText(buttonText);
				// Without a listener the button is shown but does nothing when clicked; nothing in
				// this class dismisses the dialog.
				if (buttonListener != null) {
					layout.findViewById(R.id.dialog_button)
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// The listener receives the dialog itself with BUTTON_NEGATIVE
									// as the button code, so it has to dismiss the dialog itself
									// if that is needed.
									buttonListener.onClick(dialog,
											DialogInterface.BUTTON_NEGATIVE);
								}
							});
				}
			} else {
				layout.findViewById(R.id.dialog_button)
						.setVisibility(View.GONE);
			}

			// A null message leaves whatever text the layout already gives the message view.
			if (message != null) {
				((TextView) layout.findViewById(R.id.dialog_message))
						.setText(message);
			}
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
