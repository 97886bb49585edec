/*
 * Base for dialogs built on one layout with a title, two buttons and a content area, where
 * subclasses supply the layout id. The one-argument constructor inflates that layout, finds the
 * views and routes both button clicks to onClick, which calls the left or right listener set by
 * the caller. Setters return the dialog so calls can be chained, and setContent places a view
 * centred in the content area.
 */
package com.zentaria.ipebg.ndasign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentaria.ipebg.ndasign.R;

public abstract class BaseDialog extends Dialog implements View.OnClickListener {
    protected TextView titleView;
    protected Button leftButton;
    protected Button rightButton;
    protected boolean cancelable = true;
    protected boolean canceledOnTouchOutside = true;
    protected LinearLayout subContainer;
    private OnCancelClickListener leftListener;
    private DialogClickListener rightListener;
    protected LayoutInflater inflater;

    /**
     * Only this constructor inflates the layout; it calls getLayoutId before subclass fields are
     * initialised, so an override must return a constant. The layout must hold both button ids, or
     * setOnClickListener throws on null.
     */
    public BaseDialog(Context context) {
        super(context, R.style.basedialog);
        inflater = LayoutInflater.from(context);
        setContentView(getLayoutId());
        titleView =  findViewById(R.id._basedialog_title);
        leftButton =  findViewById(R.id._basedialog_leftbutton);
        rightButton = findViewById(R.id._basedialog_rightbutton);
        subContainer =  findViewById(R.id._basedialog_subcontainer);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // Both fields default to true here, so dialogs start dismissible by back key and outside
        // touch until withCancelable or withCanceledOnTouchOutside changes that.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /**
     * This and the next constructor skip the layout, leaving the view fields null; the null checks
     * in the setters make those calls do nothing.
     */
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public BaseDialog withCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public BaseDialog withCanceledOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public BaseDialog setTitleText(CharSequence text) {
        if (titleView != null)
            titleView.setText(text);
        return this;
    }

    public void setLeftButtonVisibility(int visibility) {
        if (leftButton != null)
            leftButton.setVisibility(visibility);
    }
    public void setRightButtonVisibility(int visibility) {
        if (rightButton != null)
            rightButton.setVisibility(visibility);
    }
    public BaseDialog setLeftButtonText(CharSequence text) {
        if (leftButton != null)
            leftButton.setText(text);
        return this;
    }
    public BaseDialog setLeftClickListener(OnCancelClickListener listener) {
        this.leftListener = listener;
        return this;
    }
    public BaseDialog setRightButtonText(CharSequence text) {
        if (rightButton != null) {
            rightButton.setText(text);
        }
        return this;
    }
    public BaseDialog setRightClickListener(DialogClickListener listener) {
        this.rightListener = listener;
        return this;
    }

    /**
     * Clears any earlier content, then wraps the view in a RelativeLayout that centres it at its
     * own size and fills the container with weight 1.
     */
    public BaseDialog setContent(View content) {
        if (subContainer != null) {
            if (subContainer.getChildCount() > 0)
                subContainer.removeAllViews();
            subContainer.setVisibility(View.VISIBLE);
            RelativeLayout contentLayout = new RelativeLayout(getContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            contentLayout.addView(content, params);
            subContainer.addView(contentLayout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1f
            ));
        }
        return this;
    }

    /**
     * Hides the whole content area; a later setContent shows it again.
     */
    public BaseDialog hideContent(View content) {
        if (subContainer != null) {
            subContainer.setVisibility(View.GONE);
        }
        return this;
    }

    protected abstract int getLayoutId();
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id._basedialog_leftbutton) {
            onLeftButtonClick(v);
        } else if (id == R.id._basedialog_rightbutton) {
            onRightButtonClick(v);
        }
    }
    private void onLeftButtonClick(View v) {
        if (leftListener != null) {
            leftListener.onLeftClick(v);
        }
    }
    private void onRightButtonClick(View v) {
        if (rightListener != null) {
            rightListener.onRightClick(v);
        }
    }

    /**
     * Receives clicks on the right button.
     */
    public interface DialogClickListener {
        void onRightClick(View v);
    }

    /**
     * Receives clicks on the left button.
     */
    public interface OnCancelClickListener {
        void onLeftClick(View v);
    }
}
