/*
 * Saves four strings of the activity, patientCard, patientName, patientId and assayCode, into a
 * Bundle and puts them back on restore. Every key is BASE_KEY plus the field name, and each field
 * written in save has a matching read in restore.
 */
package com.lanrelor.rubik.report.pinghu;

import android.os.Bundle;

/**
 * Dispatcher class for instance state in com.lanrelor.rubik.report.pinghu.ReportPhysicalAssayActivity.
 */
final class ReportPhysicalAssayActivity$$Icicle {
	private static final String BASE_KEY = "com.lanrelor.rubik.report.pinghu.ReportPhysicalAssayActivity$$Icicle.";

	private ReportPhysicalAssayActivity$$Icicle() {
	}

	public static void saveInstanceState(ReportPhysicalAssayActivity target, Bundle state) {
		state.putString(BASE_KEY + "patientCard", target.patientCard);
		state.putString(BASE_KEY + "patientName", target.patientName);
		state.putString(BASE_KEY + "patientId", target.patientId);
		state.putString(BASE_KEY + "assayCode", target.assayCode);
	}

	public static void restoreInstanceState(ReportPhysicalAssayActivity target, Bundle state) {
		// A null state leaves all four fields as they were; a missing key restores null.
		if (state == null) {
			return;
		}
		target.patientCard = state.getString(BASE_KEY + "patientCard");
		target.patientName = state.getString(BASE_KEY + "patientName");
		target.patientId = state.getString(BASE_KEY + "patientId");
		target.assayCode = state.getString(BASE_KEY + "assayCode");
	}
}
