/*
 * Keeps the activity's type and id ints across recreation by writing them to a Bundle and reading
 * them back under the same BASE_KEY-prefixed keys.
 */
package com.lanrelor.rubik.registration.pinghu;

import android.os.Bundle;

/**
 * Dispatcher class for instance state in com.lanrelor.rubik.registration.pinghu.UserRegisterDetailActivity.
 */
final class UserRegisterDetailActivity$$Icicle {
    private static final String BASE_KEY = "com.lanrelor.rubik.registration.pinghu.UserRegisterDetailActivity$$Icicle.";

    private UserRegisterDetailActivity$$Icicle() {
    }

    public static void saveInstanceState(UserRegisterDetailActivity target, Bundle state) {
        state.putInt(BASE_KEY + "type", target.type);
        state.putInt(BASE_KEY + "id", target.id);
    }

    public static void restoreInstanceState(UserRegisterDetailActivity target, Bundle state) {
        // With a null state neither field changes. An absent key reads as 0, so a missing id
        // restores as 0.
        if (state == null) {
            return;
        }
        target.type = state.getInt(BASE_KEY + "type");
        target.id = state.getInt(BASE_KEY + "id");
    }
}
