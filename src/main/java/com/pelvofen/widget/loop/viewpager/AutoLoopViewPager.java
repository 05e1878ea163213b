/*
 * Combines three jobs: while looping, the turn runnable advances the page every INTERVAL
 * milliseconds on the main thread; the page change listener calls mark to light the dot and set
 * the note of the selected page; and setAdapter and setChange mark the current page again. mark
 * uses whatever dotViews, note view and image resources are set at that moment, and every
 * startLoop needs a matching stopLoop.
 */
package com.pelvofen.widget.loop.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner pager that turns its pages on a timer while looping, and marks the dot and shows the
 * note (the page title) of the current page.
 */
public class AutoLoopViewPager extends ViewPager {

	private static final long INTERVAL = 4000L;

	/** Whether the owner should loop the pages while it shows. */
	public boolean autoLoop = true;

	/** One dot per page, in page order; the owner adds them. */
	public List<ImageView> dotViews = new ArrayList<ImageView>();

	private TextView noteText;
	private int focusedRes;
	private int normalRes;
	private boolean looping;
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Reposts itself every time, so the timer keeps running even with one page or no adapter until
	 * stopLoop removes it. Example: with 3 pages, page 2 turns to (2 + 1) % 3 = 0.
	 */
	private final Runnable turn = new Runnable() {
		@Override
		public void run() {
			int count = getAdapter() == null ? 0 : getAdapter().getCount();
			if (count > 1) {
				setCurrentItem((getCurrentItem() + 1) % count);
			}
			handler.postDelayed(this, INTERVAL);
		}
	};

	public AutoLoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mark(position);
			}
		});
	}

	public void setNoteText(TextView noteText) {
		this.noteText = noteText;
	}

	public void setFocused(int resId) {
		focusedRes = resId;
	}

	public void setNormal(int resId) {
		normalRes = resId;
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
		mark(getCurrentItem());
	}

	public void startLoop() {
		// The flag keeps a second startLoop from posting a second runnable, which would turn the
		// pages twice as often.
		if (!looping) {
			looping = true;
			handler.postDelayed(turn, INTERVAL);
		}
	}

	public void stopLoop() {
		looping = false;
		handler.removeCallbacks(turn);
	}

	/**
	 * Tells the pager that its pages changed: the current page is marked again.
	 */
	public void setChange(boolean changed) {
		if (changed && getAdapter() != null) {
			mark(getCurrentItem());
		}
	}

	private void mark(int position) {
		for (int i = 0; i < dotViews.size(); i++) {
			dotViews.get(i).setImageResource(i == position ? focusedRes : normalRes);
		}
		if (noteText != null && getAdapter() != null && position < getAdapter().getCount()) {
			noteText.setText(getAdapter().getPageTitle(position));
		}
	}
}
