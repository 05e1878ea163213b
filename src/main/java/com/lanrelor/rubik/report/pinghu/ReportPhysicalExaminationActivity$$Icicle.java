/*
 * Keeps five strings of the activity across recreation: examCode, the three patient fields and
 * doctorName go into a Bundle under BASE_KEY plus the field name, and come back under the same
 * keys. A new field to keep needs one put and one get with a single shared key.
 */
package com.lanrelor.rubik.report.pinghu;

import android.os.Bundle;

/**
 * Dispatcher class for instance state in com.lanrelor.rubik.report.pinghu.ReportPhysicalExaminationActivity.
 */
final class ReportPhysicalExaminationActivity$$Icicle {
	private static final String BASE_KEY = "com.lanrelor.rubik.report.pinghu.ReportPhysicalExaminationActivity$$Icicle.";

	private ReportPhysicalExaminationActivity$$Icicle() {
	}

	public static void saveInstanceState(ReportPhysicalExaminationActivity target, Bundle state) {
		// Nulls are stored as they are, so a field saved as null restores as null.
		state.putString(BASE_KEY + "examCode", target.examCode);
		state.putString(BASE_KEY + "patientCard", target.patientCard);
		state.putString(BASE_KEY + "patientName", target.patientName);
		state.putString(BASE_KEY + "patientId", target.patientId);
		state.putString(BASE_KEY + "doctorName", target.doctorName);
	}

	public static void restoreInstanceState(ReportPhysicalExaminationActivity target, Bundle state) {
		// Returns without changing anything when there is no saved state.
		if (state == null) {
			return;
		}
		target.examCode = state.getString(BASE_KEY + "examCode");
		target.patientCard = state.getString(BASE_KEY + "patientCard");
		target.patientName = state.getString(BASE_KEY + "patientName");
		target.patientId = state.getString(BASE_KEY + "patientId");
		target.doctorName = state.getString(BASE_KEY + "doctorName");
	}
}
