/*
 * Saves and restores the activity's from field in a Bundle under a key prefixed with this class's
 * name, so the value survives recreation. Restoring leaves the field untouched when the Bundle is
 * null.
 */
package com.lanrelor.rubik.user.pinghu;

import android.os.Bundle;

/**
 * Dispatcher class for instance state in com.lanrelor.rubik.user.pinghu.UpdateUserInfoActivity.
 */
final class UpdateUserInfoActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.user.pinghu.UpdateUserInfoActivity$$Icicle.";

  private UpdateUserInfoActivity$$Icicle() {
  }

  public static void saveInstanceState(UpdateUserInfoActivity target, Bundle state) {
    state.putInt(BASE_KEY + "from", target.from);
  }

  public static void restoreInstanceState(UpdateUserInfoActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.from = state.getInt(BASE_KEY + "from");
  }
}
