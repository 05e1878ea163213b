/*
 * Saves the activity's five doctor and department strings in a Bundle and restores them under the
 * same keys, each BASE_KEY followed by the field name. Adding a field means adding it to both
 * methods with one shared key.
 */
package com.lanrelor.rubik.registration.pinghu;

import android.os.Bundle;

/**
 * Dispatcher class for instance state in com.lanrelor.rubik.registration.pinghu.RegisterScheduleActivity.
 */
final class RegisterScheduleActivity$$Icicle {
	private static final String BASE_KEY = "com.lanrelor.rubik.registration.pinghu.RegisterScheduleActivity$$Icicle.";

	private RegisterScheduleActivity$$Icicle() {
	}

	public static void saveInstanceState(RegisterScheduleActivity target, Bundle state) {
		// Every field is written even when it is null, so a restore from this Bundle sets all
		// five.
		state.putString(BASE_KEY + "doctorId", target.doctorId);
		state.putString(BASE_KEY + "doctorName", target.doctorName);
		state.putString(BASE_KEY + "doctorPosition", target.doctorPosition);
		state.putString(BASE_KEY + "deptCode", target.deptCode);
		state.putString(BASE_KEY + "deptName", target.deptName);
	}

	public static void restoreInstanceState(RegisterScheduleActivity target, Bundle state) {
		// A null state returns early and leaves all five fields untouched.
		if (state == null) {
			return;
		}
		target.doctorId = state.getString(BASE_KEY + "doctorId");
		target.doctorName = state.getString(BASE_KEY + "doctorName");
		target.doctorPosition = state.getString(BASE_KEY + "doctorPosition");
		target.deptCode = state.getString(BASE_KEY + "deptCode");
		target.deptName = state.getString(BASE_KEY + "deptName");
	}
}
