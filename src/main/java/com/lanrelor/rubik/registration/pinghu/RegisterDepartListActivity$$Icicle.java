/*
 * Carries the activity's type field through a Bundle, under a key made of BASE_KEY and the field
 * name.
 */
package com.lanrelor.rubik.registration.pinghu;

import android.os.Bundle;

/**
 * Dispatcher class for instance state in com.lanrelor.rubik.registration.pinghu.RegisterDepartListActivity.
 */
final class RegisterDepartListActivity$$Icicle {
    private static final String BASE_KEY = "com.lanrelor.rubik.registration.pinghu.RegisterDepartListActivity$$Icicle.";

    private RegisterDepartListActivity$$Icicle() {
    }

    public static void saveInstanceState(RegisterDepartListActivity target, Bundle state) {
        state.putInt(BASE_KEY + "type", target.type);
    }

    public static void restoreInstanceState(RegisterDepartListActivity target, Bundle state) {
        // A null state means nothing to restore, so type keeps its current value; a Bundle without
        // the key yields 0.
        if (state == null) {
            return;
        }
        target.type = state.getInt(BASE_KEY + "type");
    }
}
