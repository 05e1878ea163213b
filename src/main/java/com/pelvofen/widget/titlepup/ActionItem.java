/*
 * A popup entry is only its title text.
 */
package com.pelvofen.widget.titlepup;

import android.content.Context;

/**
 * One entry of a TitlePopup.
 */
public class ActionItem {

	public String title;

	public ActionItem(Context context) {
	}
}
