/*
 * Writes the fragment's treateCard, patientName and patientIdCard strings into a Bundle and reads
 * them back on restore. Each key is BASE_KEY plus the field name, so it cannot clash with another
 * class's key in the same Bundle.
 */
package com.lanrelor.rubik.report.pinghu;

import android.os.Bundle;

/**
 * Dispatcher class for instance state in com.lanrelor.rubik.report.pinghu.ReportExaminationListFragment.
 */
final class ReportExaminationListFragment$$Icicle {
	private static final String BASE_KEY = "com.lanrelor.rubik.report.pinghu.ReportExaminationListFragment$$Icicle.";

	private ReportExaminationListFragment$$Icicle() {
	}

	public static void saveInstanceState(ReportExaminationListFragment target, Bundle state) {
		state.putString(BASE_KEY + "treateCard", target.treateCard);
		state.putString(BASE_KEY + "patientName", target.patientName);
		state.putString(BASE_KEY + "patientIdCard", target.patientIdCard);
	}

	public static void restoreInstanceState(ReportExaminationListFragment target, Bundle state) {
		// A null Bundle is ignored; otherwise all three fields are overwritten, with null where a
		// key is missing.
		if (state == null) {
			return;
		}
		target.treateCard = state.getString(BASE_KEY + "treateCard");
		target.patientName = state.getString(BASE_KEY + "patientName");
		target.patientIdCard = state.getString(BASE_KEY + "patientIdCard");
	}
}
