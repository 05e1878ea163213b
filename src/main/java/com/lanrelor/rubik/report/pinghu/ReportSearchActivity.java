/*
 * Hosts the report search tabs: a HackyViewPager filled by ReportPagerAdapter, with a
 * PagerSlidingTabStrip bound to it and stretched to fill the width. Pages change only through the
 * tabs. The static mediCardCheck flag is read by ReportSearchFragment on submit. Because it is
 * false by default, no card-format check is made unless other code sets it.
 */
package com.lanrelor.rubik.report.pinghu;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.lanrelor.report.pinghu.R;
import com.lanrelor.rubik.report.pinghu.adapter.ReportPagerAdapter;
import com.pelvofen.widget.HackyViewPager;
import com.pelvofen.widget.PagerSlidingTabStrip;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class ReportSearchActivity extends BaseFragmentActivity {
	HackyViewPager viewPager;
	PagerSlidingTabStrip tabStrip;
	private ReportPagerAdapter pagerAdapter;
	// Whether the medical card number is validated before searching
	public static boolean mediCardCheck = false;
	
	/**
	 * The adapter gets the activity's fragmentManager so the pager can host fragment pages.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_pager_tabs);
		new HeaderView(this).showHome().setTitle(R.string.report_title);
		viewPager = (HackyViewPager) BK.findById(this, R.id.pager);
		tabStrip = (PagerSlidingTabStrip) BK.findById(this, R.id.tabs);
		pagerAdapter = new ReportPagerAdapter(fragmentManager);
		tabStrip.setShouldExpand(true);
		viewPager.setScrollForbiden(true);
		// Swiping between pages is disabled; tabs switch the pages
		viewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Returning true consumes every touch on the pager, so no drag reaches it, in
				// addition to setScrollForbiden.
				return true;
			}
		});
		viewPager.setAdapter(pagerAdapter);
		tabStrip.setViewPager(viewPager);
	}

}
