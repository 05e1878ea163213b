/*
 * Resolves a theme attribute, following references, and returns its value as text; coerceToString
 * gives null when the value has no text form.
 */
package zj.health.patient.utils;

import android.content.Context;
import android.util.TypedValue;

public final class Utils {

	private Utils() {
	}

	/** The string that the theme sets for attr. */
	public static CharSequence resolveAttribute(Context context, int attr) {
		TypedValue value = new TypedValue();
		context.getTheme().resolveAttribute(attr, value, true);
		return value.coerceToString();
	}
}
