/*
 * Extends EditText with a clear icon in the right compound-drawable slot that shows only while the
 * field has focus and holds text. Tapping inside the icon's horizontal band on release empties the
 * text. The field registers itself as its own focus listener and text watcher, so an external
 * setOnFocusChangeListener would replace the focus handling. A static factory also builds a
 * horizontal shake animation.
 */
package com.zentaria.ipebg.ndasign.customview.sortlistview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.zentaria.ipebg.ndasign.R;

public class ClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {

	/**
	 * 删除按钮的引用
	 */
	private Drawable clearIcon;

	public ClearEditText(Context context) {
		// Every constructor chains down to the three-argument one with the default editTextStyle,
		// so init runs exactly once.
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * 初始化，获得删除按钮的引用
	 */
	private void init() {
		//获得EditText的DrawableRight
		clearIcon = getCompoundDrawables()[2];
		//设置EditText的DrawableRight宽高
		if( clearIcon == null )
			clearIcon = getResources().getDrawable(R.drawable.cancelicon);

		// setCompoundDrawables draws with the drawable's own bounds, so without this the icon
		// would have zero size.
		clearIcon.setBounds( 0 , 0 , clearIcon.getIntrinsicWidth() , clearIcon.getIntrinsicHeight() );

		// The icon starts hidden and appears only after focus or a text change.
		setClearIconVisible( false );              //隐藏删除按钮
		setOnFocusChangeListener( this );           //设置EditText的焦点的监听
		addTextChangedListener( this );            //设置EditText输入改变的监听
	}

	/**
	 * 监听删除按钮的触摸事件
	 *
	 * @param event
	 * @return
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		//判断删除按钮存在，触摸类型是抬起，触摸的区域是删除按钮
		if (getCompoundDrawables()[2] != null && 	//DrawableRight存在
				event.getAction() == MotionEvent.ACTION_UP &&	//触摸事件是ACTION_UP
				//删除按钮的触摸区域
				(event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth())
				&& (event.getX() < ((getWidth() - getPaddingRight()))))) {
			//将EditText设置为空
			setText( "" );
		}

		// The clear check above tests the right slot's current drawable, so it fires only while
		// the icon is visible. The hit band lies between width - paddingRight - iconWidth and
		// width - paddingRight; for example, width 300, padding 10 and icon 40 give 250 < x < 290.
		// The event still reaches super, so normal cursor and focus handling happens.
		return super.onTouchEvent( event );
	}


	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// On gaining focus the icon reflects the existing text, and losing focus always hides it.
		if (hasFocus)
			setClearIconVisible( getText().length() > 0 );
		else
			setClearIconVisible( false );
	}

	/**
	 * 当EditText的内容改变时
	 *
	 * @param s
	 * @param start
	 * @param before
	 * @param count
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Shows the icon for any non-empty text, including text set by code while the field is
		// unfocused. setText("") from the clear tap hides it again here.
		setClearIconVisible( s.length() > 0 );
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * 设置删除按钮是否显示
	 *
	 * @param visible
	 */
	protected void setClearIconVisible(boolean visible) {
		// Only the right slot is changed; the left, top and bottom drawables are read back and
		// kept.
		Drawable right = visible ? clearIcon : null;
		// 下标依次为左、上、右、下
		setCompoundDrawables( getCompoundDrawables()[0] , getCompoundDrawables()[1] , right , getCompoundDrawables()[3] );
	}

	/**
	 * 设置晃动动画
	 */
	public void startShake() {
		// Five cycles over the 1000 ms duration set by createShakeAnimation.
		this.setAnimation( createShakeAnimation( 5 ) );
	}

	/**
	 * create a shake animation
	 *
	 * @return
	 */
	public static Animation createShakeAnimation(int counts) {
		// 参数（float fromXDelta , float toXDelta , float fromYDelta , float toYDelta）
		Animation translateAnimation = new TranslateAnimation( 0 , 10 , 0 , 0 );
		// The interpolator follows a sine wave counts times, so the 10 px translation swings
		// between -10 and +10; with counts 5 over 1000 ms, each full swing takes 200 ms.
		translateAnimation.setInterpolator( new CycleInterpolator( counts ) );
		translateAnimation.setDuration( 1000 );
		return translateAnimation;
	}

}
