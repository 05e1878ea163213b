/*
 * Copies the year, month, scope and day fields of a VaccineListActivity into a Bundle and back, so
 * they survive the activity being recreated.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.os.Bundle;

final class VaccineListActivity$$Icicle {
	/**
	 * Prefixing each key keeps these entries from colliding with other keys in the same Bundle.
	 */
	private static final String BASE_KEY = "com.lanrelor.rubik.healthpedia.vaccine.VaccineListActivity$$Icicle.";

	private VaccineListActivity$$Icicle() {
	}

	public static void saveInstanceState(VaccineListActivity object, Bundle state) {
		state.putLong(BASE_KEY + "year", object.year);
		state.putLong(BASE_KEY + "month", object.month);
		state.putLong(BASE_KEY + "scope", object.scope);
		state.putLong(BASE_KEY + "day", object.day);
	}

	public static void restoreInstanceState(VaccineListActivity object, Bundle state) {
		// With no saved state, the fields keep their current values.
		if (state == null) {
			return;
		}
		// A key missing from the Bundle reads back as 0.
		object.year = state.getLong(BASE_KEY + "year");
		object.month = state.getLong(BASE_KEY + "month");
		object.scope = state.getLong(BASE_KEY + "scope");
		object.day = state.getLong(BASE_KEY + "day");
	}
}
