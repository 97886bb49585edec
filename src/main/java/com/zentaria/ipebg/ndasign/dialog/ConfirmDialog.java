/*
 * Helpers that each build a MessageDialog, set its title and message, wire the buttons and show
 * it. A right-button click reports true to the callback and a left-button click reports false, and
 * each click dismisses the dialog. The try blocks only cover building and showing; the callbacks
 * run later on click, outside them.
 */
package com.zentaria.ipebg.ndasign.dialog;

import android.content.Context;
import android.view.View;

public class ConfirmDialog {

	/**
	 * INVISIBLE keeps the left button's space, so the right button stays where it is in the
	 * two-button layout; no callback is reported.
	 */
	public void showInfo(Context context, String title , final String msg )
	{
		try{
			
			final MessageDialog dialog = new MessageDialog(context);
			dialog.setTitleText(title);
			dialog.leftButton.setVisibility(View.INVISIBLE);
			dialog.setMessage(msg);
			dialog.setRightClickListener(new BaseDialog.DialogClickListener() {
	     		@Override
	     		public void onRightClick(View v) {
	     			dialog.dismiss();
				}

			});

			dialog.show();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Closing by back key or outside touch dismisses without calling the callback, since only
	 * button clicks report a result.
	 */
	public void showConfirm(Context context, String title, final String msg, final ConfirmCallback callback)
     {
     	try{
     		final MessageDialog dialog = new MessageDialog(context);
     		dialog.setMessage(msg);
     		dialog.setTitleText(title);
     		dialog.setRightClickListener(new BaseDialog.DialogClickListener() {
     			@Override
     			public void onRightClick(View v) {
     				callback.onInput(true);
					dialog.dismiss();
     			}

     		});
     		dialog.setLeftClickListener(new BaseDialog.OnCancelClickListener() {

				@Override
				public void onLeftClick(View v) {
					callback.onInput(false);
					dialog.dismiss();
				}
				
			});			
     		dialog.show();
     	}catch(Exception e){
     		e.printStackTrace();
     	}
     }
    
    public void showOneButton(Context context, String title, final String msg, final ConfirmCallback callback)
    {
    	try{
    		final MessageDialog dialog = new MessageDialog(context);
    		// Outside touch is turned off, but the back key still closes the dialog with no
    		// callback, because cancelable stays true.
    		dialog.setCanceledOnTouchOutside(false);
     		dialog.setMessage(msg);
     		dialog.setTitleText(title);
     		dialog.setRightClickListener(new BaseDialog.DialogClickListener() {
     			@Override
     			public void onRightClick(View v) {
     				callback.onInput(true);
					dialog.dismiss();
     			}

     		});
     		// GONE removes the left button's space, unlike the INVISIBLE used by showInfo.
     		dialog.leftButton.setVisibility(View.GONE);
			dialog.show();
    	}catch(Exception e){
    		e.printStackTrace();
    	}

    }

    public void showConfirmWithButtonText(Context context, String title, final String msg, String btnText,final ConfirmCallback callback)
    {
        try{
            final MessageDialog dialog = new MessageDialog(context);
            dialog.setMessage(msg);
            dialog.setTitleText(title);
            // Sets the right button text directly; the left button keeps the layout's text.
            dialog.rightButton.setText(btnText);
            dialog.setRightClickListener(new BaseDialog.DialogClickListener() {
                @Override
                public void onRightClick(View v) {
                    callback.onInput(true);
                    dialog.dismiss();
                }

            });
            dialog.setLeftClickListener(new BaseDialog.OnCancelClickListener() {

                @Override
                public void onLeftClick(View v) {
                    callback.onInput(false);
                    dialog.dismiss();
                }

            });
            dialog.show();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
