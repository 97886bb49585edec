/*
 * Wraps one PopupWindow that its owners configure by chained calls and then show. The constructor
 * records the display size in static fields and makes the window focusable, touchable outside and
 * able to work with the soft keyboard. The attach and set methods change the content and size and
 * return the same object. Each show method sets a transparent background and an animation, fades
 * the host activity window, and registers a dismiss listener that restores full opacity. The
 * context must be an Activity, since it is cast for display metrics and window attributes.
 */
package com.zentaria.ipebg.ndasign.customview.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zentaria.ipebg.ndasign.R;

/**
 * 菜单弹窗
 *
 */
public class MenuPopup {
	private Context context;
	private View view;
	private PopupWindow popupWindow;
	/**
	 * Shared by all instances and overwritten by every constructor, so the static getters return
	 * the last measured size, or 0 before any MenuPopup exists.
	 */
	private static int screenWidth, screenHeight;

	/** 把MenuPopup 对象指向自身, 只是为了方便链式调用. */
	private MenuPopup self;

	/**
	 * Passing a non-Activity context fails at the cast with a ClassCastException.
	 */
	public MenuPopup(Context context) {
		this.context = context;
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		popupWindow = new PopupWindow(context);
		// Together with ADJUST_RESIZE, this lets the popup be shown while the user operates the
		// input method, for content that holds input fields.
		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.setOutsideTouchable(true);// 设置外部可以点击
		// Focusable lets the window take key input, such as back, while it is shown.
		popupWindow.setFocusable(true);
		// Every chaining method returns this reference, which is the same object as this.
		self = this;
	}

	public View getContentView(){
		return view;
	}

	/**
	 * A null view is replaced by an empty TextView, so the window always has content; the width is
	 * the screen width from the constructor.
	 */
	public MenuPopup attachView(View view){
		this.view = view;
		if (view != null) {
			popupWindow.setContentView(view);
			popupWindow.setWidth(screenWidth);
			popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		} else {
			popupWindow.setContentView(new TextView(context));
			popupWindow.setWidth(screenWidth);
			popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		return self;
	}

	/**
	 * Same as attachView, but with a caller-supplied width in pixels.
	 */
	public MenuPopup attachViewWithWidth(View contentView, int width) {
		this.view = contentView;
		if (contentView != null) {
			popupWindow.setContentView(contentView);
			popupWindow.setWidth(width);
			popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		} else {
			popupWindow.setContentView(new TextView(context));
			popupWindow.setWidth(width);
			popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		return self;
	}

	/**
	 * Both dimensions come from the caller, so the height can be fixed rather than WRAP_CONTENT.
	 */
	public MenuPopup attachViewWithSize(View contentView, int width,int height) {
		this.view = contentView;
		if (contentView != null) {
			popupWindow.setContentView(contentView);
			popupWindow.setWidth(width);
			popupWindow.setHeight(height);
		} else {
			popupWindow.setContentView(new TextView(context));
			popupWindow.setWidth(width);
			popupWindow.setHeight(height);
		}
		return self;}

	/**
	 * 设置弹窗宽度
	 *
	 * @param width
	 * @return
	 */
	public MenuPopup setPopupWidth(int width) {
		popupWindow.setWidth(width);
		return self;
	}

	/**
	 * 设置弹窗高度
	 *
	 * @param height
	 * @return
	 */
	public MenuPopup setPopupHeight(int height) {
		popupWindow.setHeight(height);
		return self;
	}

	/**
	 * 设置弹窗的宽高
	 *
	 * @param width
	 * @param height
	 * @return
	 */
	public MenuPopup setPopupSize(int width, int height) {
		popupWindow.setWidth(width);
		popupWindow.setHeight(height);
		return self;
	}

	/**
	 * show的时候调用
	 *
	 * @param parent
	 * @param gravity
	 * @param x
	 * @param y
	 */
	public void showAtLocation(View parent, int gravity, int x, int y) {
		if (popupWindow != null) {
			// Color 0x0 is fully transparent, so only the content view's own background is
			// visible.
			ColorDrawable dw = new ColorDrawable(0x0);
			popupWindow.setBackgroundDrawable(dw);
			//设置popup动画
			popupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
			//弹出时背景变暗
			WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
			// Lowers the whole activity window to 80% opacity while the popup is up; the dismiss
			// listener below puts it back to 1.0.
			params.alpha = 0.8f;
			((Activity) context).getWindow().setAttributes(params);
			// Applies the changed settings if the window is already showing.
			popupWindow.update();

			// Each show replaces any previous dismiss listener. Restoring alpha here covers both
			// dismiss() and a touch outside.
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					WindowManager.LayoutParams params = ((Activity)context).getWindow().getAttributes();
					params.alpha = 1.0f;
					((Activity)context).getWindow().setAttributes(params);
				}
			});
			popupWindow.showAtLocation(parent, gravity, x, y);
		}

	}

	/**
	 * 显示在控件下方
	 *
	 * @param parent
	 * @param xoff
	 * @param yoff
	 */
	public void showAsDropDown(View parent, int xoff, int yoff) {
		// The drop-down variant of showAtLocation, using the platform dialog animation and 90%
		// opacity.
		if (popupWindow != null) {
			ColorDrawable dw = new ColorDrawable(0x0);
			popupWindow.setBackgroundDrawable(dw);
			//设置popup动画
			popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
			//弹出时背景变暗
			WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
			params.alpha = 0.9f;
			((Activity) context).getWindow().setAttributes(params);
			popupWindow.update();

			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					WindowManager.LayoutParams params = ((Activity)context).getWindow().getAttributes();
					params.alpha = 1.0f;
					((Activity)context).getWindow().setAttributes(params);
				}
			});
			popupWindow.showAsDropDown(parent, xoff, yoff);
		}
	}

	/**
	 * dismiss的时候调用
	 *
	 */
	public void dismiss() {
		// Dismissing runs the listener registered at show time, which restores the window opacity.
		if (popupWindow != null)
			popupWindow.dismiss();
	}

	// 返回屏幕宽度
	public static int getScreenWidth() {
		// A static value from the most recent constructor, not from the current display.
		return screenWidth;
	}

	// 返回屏幕高度
	public static int getScreenHeight() {
		return screenHeight;
	}

}
