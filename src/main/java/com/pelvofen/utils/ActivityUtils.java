/*
 * Opens a screen with CLEAR_TOP and SINGLE_TOP, so an instance that is already in the task is
 * reused through onNewIntent and the screens above it close.
 */
package com.pelvofen.utils;

import android.app.Activity;
import android.content.Intent;

public final class ActivityUtils {

	private ActivityUtils() {
	}

	/** Opens the screen, bringing it to the front when it already runs. */
	public static void startActivity(Activity activity, Class<?> cls) {
		Intent intent = new Intent(activity, cls);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(intent);
	}
}
