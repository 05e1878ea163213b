/*
 * Adds a child view for every adapter row at once, with no recycling and no scrolling of its own.
 * This view registers no observer, so setAdapter has to be called again after the data changes.
 */
package com.pelvofen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A vertical list that lays out a row per adapter item and does not scroll, for lists inside a
 * scrolling screen.
 */
public class LinearListView extends LinearLayout {

	public LinearListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setAdapter(ListAdapter adapter) {
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(i, null, this));
		}
	}
}
