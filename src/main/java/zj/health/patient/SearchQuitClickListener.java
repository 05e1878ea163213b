/*
 * Clears the text through the search view's own setText rather than the edit field, and does not
 * call the search listener.
 */
package zj.health.patient;

import android.view.View;

/**
 * The search bar's clear button: empties the text.
 */
class SearchQuitClickListener implements View.OnClickListener {

	private final CustomSearchView searchView;

	SearchQuitClickListener(CustomSearchView searchView) {
		this.searchView = searchView;
	}

	@Override
	public void onClick(View v) {
		searchView.setText("");
	}
}
