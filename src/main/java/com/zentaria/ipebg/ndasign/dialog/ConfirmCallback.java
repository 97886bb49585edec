/*
 * Receives a dialog's outcome: result for confirm or cancel, params for any entered text.
 */
package com.zentaria.ipebg.ndasign.dialog;

public interface ConfirmCallback {
	
	void onInput(boolean result, String... params);

}
