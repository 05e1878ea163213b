/*
 * Stores the activity's department code and name in a Bundle and copies them back on restore. Each
 * key is BASE_KEY plus the field name.
 */
package com.lanrelor.rubik.registration.pinghu;

import android.os.Bundle;

/**
 * Dispatcher class for instance state in com.lanrelor.rubik.registration.pinghu.RegisterDoctorListActivity.
 */
final class RegisterDoctorListActivity$$Icicle {
    private static final String BASE_KEY = "com.lanrelor.rubik.registration.pinghu.RegisterDoctorListActivity$$Icicle.";

    private RegisterDoctorListActivity$$Icicle() {
    }

    public static void saveInstanceState(RegisterDoctorListActivity target, Bundle state) {
        // Null strings are allowed here and come back as null.
        state.putString(BASE_KEY + "deptCode", target.deptCode);
        state.putString(BASE_KEY + "deptName", target.deptName);
    }

    public static void restoreInstanceState(RegisterDoctorListActivity target, Bundle state) {
        // With a null state both fields keep their values. A key missing from a non-null Bundle
        // restores null and overwrites any earlier value.
        if (state == null) {
            return;
        }
        target.deptCode = state.getString(BASE_KEY + "deptCode");
        target.deptName = state.getString(BASE_KEY + "deptName");
    }
}
