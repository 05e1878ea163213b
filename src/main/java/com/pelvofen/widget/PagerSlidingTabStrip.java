/*
 * Builds one TextView tab per ViewPager page when setViewPager is called, and a page change
 * listener keeps the highlight in step. setShouldExpand only affects tabs built afterwards, so it
 * goes before setViewPager, and the pager must already have its adapter or getAdapter().getCount()
 * throws.
 */
package com.pelvofen.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page title of a ViewPager; a tap selects its page and the current page's
 * tab is marked.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	private final LinearLayout tabs;
	private boolean shouldExpand;
	private ViewPager pager;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Stretches the inner row to the strip's width when the tabs are narrower than the strip,
		// which the weighted tabs of shouldExpand need in order to spread out.
		setFillViewport(true);
		tabs = new LinearLayout(context);
		addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** true spreads the tabs evenly over the whole width. */
	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
	}

	public void setViewPager(ViewPager viewPager) {
		pager = viewPager;
		tabs.removeAllViews();
		int count = pager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(30, 20, 30, 20);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			// With shouldExpand each tab gets width 0 and weight 1, so three tabs take a third of
			// the width each; otherwise each tab is as wide as its text plus padding.
			LinearLayout.LayoutParams params = shouldExpand
					? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			tabs.addView(tab, params);
		}
		// setOnPageChangeListener keeps only one listener, so this replaces any listener set on
		// the pager earlier, such as the one AutoLoopViewPager sets on itself.
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				markTab(position);
			}
		});
		markTab(pager.getCurrentItem());
	}

	private void markTab(int position) {
		for (int i = 0; i < tabs.getChildCount(); i++) {
			TextView tab = (TextView) tabs.getChildAt(i);
			tab.setTextColor(i == position ? Color.WHITE : Color.DKGRAY);
			tab.setBackgroundColor(i == position ? 0xff2e8b57 : Color.TRANSPARENT);
		}
	}
}
