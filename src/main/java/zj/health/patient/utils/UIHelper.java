/*
 * Builds an unshown confirmation dialog with the register_cancle_confirm message. Both buttons
 * share one listener, which tells them apart by which, BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
package zj.health.patient.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.lanrelor.resource.R;

public final class UIHelper {

	private UIHelper() {
	}

	/** A dialog asking to confirm; both buttons go to the listener. */
	public static Dialog createConfirmDialog(Activity activity, DialogInterface.OnClickListener listener) {
		return new AlertDialog.Builder(activity).setTitle(R.string.tip)
				.setMessage(R.string.register_cancle_confirm)
				.setPositiveButton(R.string.tip_ok, listener)
				.setNegativeButton(R.string.tip_cancel, listener).create();
	}
}
