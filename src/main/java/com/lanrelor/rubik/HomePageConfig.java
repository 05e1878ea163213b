/*
 * Keeps the banner titles in one static list shared across calls: init replaces them from a JSON
 * array, and fill copies them into a SparseArray keyed by index. If init has not run, fill leaves
 * the array empty.
 */
package com.lanrelor.rubik;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.lanrelor.rubik.pinghuzhongyi.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's banner pages: init keeps the server's banner list (LB001), fill hands the
 * pages to the screen, one title per page.
 */
public final class HomePageConfig {

	private static final List<String> titles = new ArrayList<String>();

	private HomePageConfig() {
	}

	/** A null or empty list gives one page with the app's name; otherwise a page per item. */
	public static void init(Context context, JSONArray array) {
		// Cleared first so that repeated init calls never pile up titles.
		titles.clear();
		if (array == null || array.length() == 0) {
			titles.add(context.getString(R.string.app_name));
			return;
		}
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			// An entry that is not an object still gets a page with an empty title, so the page
			// count always matches the array length.
			titles.add(item == null ? "" : item.optString("title"));
		}
	}

	@SuppressWarnings("unchecked")
	public static void fill(Activity activity, SparseArray configs) {
		// Clearing first drops stale pages: after 3 titles and then 2, only keys 0 and 1 remain.
		configs.clear();
		for (int i = 0; i < titles.size(); i++) {
			configs.put(i, titles.get(i));
		}
	}
}
