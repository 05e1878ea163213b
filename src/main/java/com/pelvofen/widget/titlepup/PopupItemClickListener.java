/*
 * Dismisses the popup before calling its listener, so the listener runs with the popup already
 * closed; with no listener set, a tap only closes the popup.
 */
package com.pelvofen.widget.titlepup;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a popup entry: closes the popup and hands the position to its listener.
 */
class PopupItemClickListener implements AdapterView.OnItemClickListener {

	private final TitlePopup popup;

	PopupItemClickListener(TitlePopup popup) {
		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		popup.dismiss();
		if (popup.itemClickListener != null) {
			popup.itemClickListener.onItemClick(position);
		}
	}
}
