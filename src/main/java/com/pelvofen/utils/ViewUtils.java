/*
 * Switches a view only between GONE and VISIBLE and never sets INVISIBLE, so a hidden view takes
 * no room in the layout.
 */
package com.pelvofen.utils;

import android.view.View;

public final class ViewUtils {

	private ViewUtils() {
	}

	/** gone true hides the view (GONE), false shows it; a null view is left alone. */
	public static void setGone(View view, boolean gone) {
		if (view != null) {
			view.setVisibility(gone ? View.GONE : View.VISIBLE);
		}
	}
}
