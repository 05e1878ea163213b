/*
 * Saves the activity's schedule and type fields into a Bundle and restores them, each under
 * BASE_KEY plus the field name. Save and restore must use matching keys.
 */
package com.lanrelor.rubik.registration.pinghu;

import android.os.Bundle;

/**
 * Dispatcher class for instance state in com.lanrelor.rubik.registration.pinghu.RegisterActivity.
 */
final class RegisterActivity$$Icicle {
    private static final String BASE_KEY = "com.lanrelor.rubik.registration.pinghu.RegisterActivity$$Icicle.";

    private RegisterActivity$$Icicle() {
    }

    public static void saveInstanceState(RegisterActivity target, Bundle state) {
        // schedule is stored as a Parcelable, so its class must write and read its fields in the
        // same order.
        state.putParcelable(BASE_KEY + "schedule", target.schedule);
        state.putInt(BASE_KEY + "type", target.type);
    }

    public static void restoreInstanceState(RegisterActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        target.schedule = state.getParcelable(BASE_KEY + "schedule");
        target.type = state.getInt(BASE_KEY + "type");
    }
}
