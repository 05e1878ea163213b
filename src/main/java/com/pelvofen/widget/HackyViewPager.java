/*
 * Lets a screen switch off swiping. While scrollForbidden is set, both touch hooks return false
 * before ViewPager sees the event, so a drag neither moves the page nor is taken from child views,
 * while setCurrentItem still changes pages.
 */
package com.pelvofen.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be forbidden, so that only its tabs change the page.
 */
public class HackyViewPager extends ViewPager {

	private boolean scrollForbidden;

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollForbiden(boolean forbidden) {
		scrollForbidden = forbidden;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return !scrollForbidden && super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return !scrollForbidden && super.onTouchEvent(event);
	}
}
