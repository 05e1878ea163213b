/*
 * Saves patientCode, patientName and patientId from the activity into a Bundle and restores them
 * by the same keys, each BASE_KEY followed by the field name. Save and restore must stay in step
 * when fields change.
 */
package com.lanrelor.rubik.report.pinghu;

import android.os.Bundle;

/**
 * Dispatcher class for instance state in com.lanrelor.rubik.report.pinghu.ReportExaminationListActivity.
 */
final class ReportExaminationListActivity$$Icicle {
	private static final String BASE_KEY = "com.lanrelor.rubik.report.pinghu.ReportExaminationListActivity$$Icicle.";

	private ReportExaminationListActivity$$Icicle() {
	}

	public static void saveInstanceState(ReportExaminationListActivity target, Bundle state) {
		state.putString(BASE_KEY + "patientCode", target.patientCode);
		state.putString(BASE_KEY + "patientName", target.patientName);
		state.putString(BASE_KEY + "patientId", target.patientId);
	}

	public static void restoreInstanceState(ReportExaminationListActivity target, Bundle state) {
		// When state is null the method returns at once and the fields keep their values; a key
		// missing from a non-null Bundle restores null.
		if (state == null) {
			return;
		}
		target.patientCode = state.getString(BASE_KEY + "patientCode");
		target.patientName = state.getString(BASE_KEY + "patientName");
		target.patientId = state.getString(BASE_KEY + "patientId");
	}
}
