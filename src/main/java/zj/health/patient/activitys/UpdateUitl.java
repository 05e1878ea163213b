/*
 * Compares the installed versionCode with the version_code the server returns for api V001001. A
 * higher server code opens a dialog whose update button views the returned url. Otherwise, and on
 * request errors, the user is told something only when manual is true, so background checks stay
 * silent.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;

import com.lanrelor.rubik.pinghuzhongyi.R;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.Toaster;

/**
 * Asks the server for the app's latest version. A newer one is offered in a dialog that opens its
 * address; when the app is current only a manual check says so.
 */
public final class UpdateUitl {

	private UpdateUitl() {
	}

	public static void checkUpdate(final Activity activity, final boolean manual) {
		final int current;
		try {
			current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			// Without the installed version nothing can be compared, so the check ends silently,
			// even a manual one.
			return;
		}
		AppHttpRequest request = new AppHttpRequest(activity, new RequestCallBackAdapter(activity, null) {

			@Override
			public Object parse(JSONObject json) {
				// The raw JSON is passed through so that onResult reads the fields itself.
				return json;
			}

			@Override
			public void onResult(Object result) {
				final JSONObject json = (JSONObject) result;
				// A reply lacking version_code reads as 0 and never offers an update; installed 5
				// against a reply of 6 does offer one.
				if (json.optInt("version_code") > current) {
					new AlertDialog.Builder(activity).setTitle(R.string.update_title)
							.setMessage(activity.getString(R.string.update_message, json.optString("version_name")))
							.setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(json.optString("url"))));
								}
							}).setNegativeButton(R.string.tip_cancel, null).show();
				} else if (manual) {
					Toaster.show(activity, R.string.update_latest);
				}
			}

			@Override
			public void onError(Message msg) {
				if (manual) {
					super.onError(msg);
				}
			}
		});
		request.apiCode = "V001001";
		request.add("version_code", current);
		request.execute();
	}
}
