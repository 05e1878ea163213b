/*
 * Builds one TextView page for each entry of a SparseArray that the caller owns and may refill.
 * The adapter reads that array live, so refresh must be called after it changes for the pager to
 * see the new count. instantiateItem adds pages to the container and destroyItem removes them, and
 * each view serves as its own page key.
 */
package com.lanrelor.rubik.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The home banner's pages, one per entry of the page configs, each showing its title.
 */
public class HomePagerAdapter extends PagerAdapter {

	/**
	 * Page backgrounds cycle through these colors by position.
	 */
	private static final int[] COLORS = { 0xff2e8b57, 0xff4682b4, 0xffcd853f };

	private final Activity activity;
	private final SparseArray pageConfigs;

	public HomePagerAdapter(Activity activity, SparseArray pageConfigs) {
		this.activity = activity;
		this.pageConfigs = pageConfigs;
	}

	public int getPageCount() {
		return getCount();
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return pageConfigs.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// valueAt takes an index, not a key; the two match when the keys run 0, 1, 2 as fill
		// writes them.
		return String.valueOf(pageConfigs.valueAt(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		TextView page = new TextView(activity);
		page.setText(getPageTitle(position));
		page.setTextColor(Color.WHITE);
		page.setTextSize(22);
		page.setGravity(Gravity.CENTER);
		// For example, position 4 gets COLORS[1], since 4 % 3 is 1.
		page.setBackgroundColor(COLORS[position % COLORS.length]);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Matches because instantiateItem returns the view itself as the page object.
		return view == object;
	}
}
