/*
 * Saves the fragment's searchType int in a Bundle under BASE_KEY plus the field name, and reads it
 * back on restore.
 */
package com.lanrelor.rubik.report.pinghu;

import android.os.Bundle;

/**
 * Dispatcher class for instance state in com.lanrelor.rubik.report.pinghu.ReportSearchFragment.
 */
final class ReportSearchFragment$$Icicle {
	private static final String BASE_KEY = "com.lanrelor.rubik.report.pinghu.ReportSearchFragment$$Icicle.";

	private ReportSearchFragment$$Icicle() {
	}

	public static void saveInstanceState(ReportSearchFragment target, Bundle state) {
		state.putInt(BASE_KEY + "searchType", target.searchType);
	}

	public static void restoreInstanceState(ReportSearchFragment target, Bundle state) {
		// A null state keeps searchType; an absent key gives 0.
		if (state == null) {
			return;
		}
		target.searchType = state.getInt(BASE_KEY + "searchType");
	}
}
