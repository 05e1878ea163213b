/*
 * Thin static wrappers that forward each call unchanged to ButterKnife, so the app binds views
 * through one class. findById returns a plain View, so callers cast it themselves, as HeaderView
 * does.
 */
package zj.health.patient;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * The app's view binding, over ButterKnife.
 */
public final class BK {

	private BK() {
	}

	public static void inject(Activity activity) {
		ButterKnife.inject(activity);
	}

	public static void inject(Object target, View view) {
		ButterKnife.inject(target, view);
	}

	public static View findById(Activity activity, int id) {
		return ButterKnife.findById(activity, id);
	}

	public static View findById(View view, int id) {
		return ButterKnife.findById(view, id);
	}
}
