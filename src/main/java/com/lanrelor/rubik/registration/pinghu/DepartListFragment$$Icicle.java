/*
 * Saves the fragment's type field into a Bundle and reads it back on restore. The key is BASE_KEY
 * plus the field name, and this class-specific prefix keeps it apart from other keys in the same
 * Bundle.
 */
package com.lanrelor.rubik.registration.pinghu;

import android.os.Bundle;

/**
 * Dispatcher class for instance state in com.lanrelor.rubik.registration.pinghu.DepartListFragment.
 */
final class DepartListFragment$$Icicle {
    private static final String BASE_KEY = "com.lanrelor.rubik.registration.pinghu.DepartListFragment$$Icicle.";

    private DepartListFragment$$Icicle() {
    }

    public static void saveInstanceState(DepartListFragment target, Bundle state) {
        state.putInt(BASE_KEY + "type", target.type);
    }

    public static void restoreInstanceState(DepartListFragment target, Bundle state) {
        // A null state leaves type unchanged; a missing key gives 0.
        if (state == null) {
            return;
        }
        target.type = state.getInt(BASE_KEY + "type");
    }
}
