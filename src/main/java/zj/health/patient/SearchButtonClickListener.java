/*
 * Reads the search field's text at the moment of the tap and passes it untrimmed, and possibly
 * empty, to the search listener; without a listener the tap does nothing.
 */
package zj.health.patient;

import android.view.View;

/**
 * The search bar's search button: hands the text to the listener.
 */
class SearchButtonClickListener implements View.OnClickListener {

	private final CustomSearchView searchView;

	SearchButtonClickListener(CustomSearchView searchView) {
		this.searchView = searchView;
	}

	@Override
	public void onClick(View v) {
		if (searchView.searchListener != null) {
			searchView.searchListener.onSearch(searchView.editText.getText().toString());
		}
	}
}
