/*
 * Shows short toasts from a string resource or from text, so callers need not pick a duration.
 */
package zj.health.patient.utils;

import android.content.Context;
import android.widget.Toast;

public final class Toaster {

	private Toaster() {
	}

	public static void show(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void show(Context context, CharSequence text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
