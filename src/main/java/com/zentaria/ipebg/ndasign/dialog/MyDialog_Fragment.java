/*
 * Dialog fragment that shows an AlertDialog built from a DialogData held in its arguments and
 * reports the chosen button to its target fragment through onActivityResult.
 */
package com.zentaria.ipebg.ndasign.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

public class MyDialog_Fragment extends DialogFragment {

    public static final String ARGUMENT_KEY = "argument";
    public static final String RESPONSE_DIALOG_KEY = "RESPONSE_DIALOG";
    /**
     * Request code passed to the target's onActivityResult, which the target can compare to tell
     * this dialog's result apart.
     */
    public static final int REQUEST_CODE = 0x110;
    private DialogData dialogData;

    /**
     * Storing the data in the arguments bundle lets the framework restore it when the fragment is
     * recreated.
     */
    public static MyDialog_Fragment newInstance(DialogData dialogData) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGUMENT_KEY, dialogData);
        MyDialog_Fragment dialog = new MyDialog_Fragment();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments dialogData stays null, and onCreateDialog then throws on its first
        // getter.
        if (args != null) {
            dialogData = args.getParcelable(ARGUMENT_KEY);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(dialogData.getTitle());
        builder.setMessage(dialogData.getMsg());
        // A button appears only when its text is non-empty: with the left text empty and the right
        // text set, only the positive button is shown, and it reports true.
        if (dialogData.getLeftButtonText() != null && !dialogData.getLeftButtonText().equals("")) {
            builder.setNegativeButton(dialogData.getLeftButtonText(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sendResult(false);
                }
            });
        }
        if (dialogData.getRightButtonText() != null && !dialogData.getRightButtonText().equals("")) {
            builder.setPositiveButton(dialogData.getRightButtonText(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sendResult(true);
                }
            });
        }
        // AlertDialog buttons dismiss the dialog after their listener runs, so sendResult needs no
        // dismiss of its own.
        return builder.create();
    }

    /**
     * 返回用户的选择
     *
     * @param isSelectedRightAction 用户选择 ：true 选择右边的，反正选择左边。
     */
    protected void sendResult(boolean isSelectedRightAction) {
        // When getTargetFragment() returns null the choice is dropped. Both buttons send RESULT_OK, and the
        // boolean extra is what tells them apart.
        if (null != getTargetFragment()) {
            Intent intent = new Intent();
            intent.putExtra(RESPONSE_DIALOG_KEY, isSelectedRightAction);
            getTargetFragment().onActivityResult(REQUEST_CODE, Activity.RESULT_OK, intent);
            return;
        }

    }

}
