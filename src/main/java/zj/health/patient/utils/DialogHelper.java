/*
 * Builds a progress dialog with the loading message and returns it unshown; the caller shows and
 * dismisses it, and back cannot close it.
 */
package zj.health.patient.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.lanrelor.resource.R;

public final class DialogHelper {

	private DialogHelper() {
	}

	/** A loading dialog. */
	@SuppressWarnings("deprecation")
	public static Dialog createDialog(Activity activity) {
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage(activity.getString(R.string.loading));
		dialog.setCancelable(false);
		return dialog;
	}
}
