/*
 * A BaseDialog on the app dialog layout whose content is a single text message.
 */
package com.zentaria.ipebg.ndasign.dialog;

import android.content.Context;
import android.widget.TextView;

import com.zentaria.ipebg.ndasign.R;

public class MessageDialog extends BaseDialog
{
    public MessageDialog(Context context)
    {
        super(context);
    }

    /**
     * Each call builds a new 16sp TextView, and setContent removes the previous one, so the latest
     * message replaces any earlier one.
     */
    public void setMessage(CharSequence message)
    {
        TextView messageView = new TextView(getContext());
        messageView.setText(message);
        messageView.setTextSize(16);
        messageView.setTextColor(getContext().getResources().getColor(R.color.color_font_gray1));
        setContent(messageView);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.dialog_appdialog;
    }
}
