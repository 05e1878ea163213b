/*
 * Sends one request with API code G002008 while a dialog from DialogHelper is shown, then closes
 * the current activity with result code 1002. onStart shows the dialog and onFinish dismisses it,
 * and each checks isShowing first so a repeated call has no further effect. The list-pager methods
 * are fixed: load runs the request once, loadMore does nothing and hasMore is false.
 */
package com.lanrelor.rubik.registration.pinghu.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Message;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.DialogHelper;

public class CancelRegisterTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	public AppHttpRequest request;
	private Dialog dialog;

	public CancelRegisterTask(Activity context, Object object) {
		super(context, object);
		dialog = DialogHelper.createDialog(context);
		request = new AppHttpRequest(context, this);
		request.apiCode = "G002008";
	}

	@Override
	public void onStart() {
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	@Override
	public void onFinish(Message msg) {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	public int getFirstPage() {
		return -1;
	}

	@Override
	public int getPageSize() {
		return -1;
	}

	@Override
	public void load() {
		request.execute();
	}

	@Override
	public void loadMore() {
	}

	@Override
	public boolean hasMore() {
		return false;
	}

	@Override
	public Object parse(JSONObject json) {
		// The response body is never read. The parsed result is always the constant 1, and
		// onResult ignores it.
		return 1;
	}

	@Override
	public void onResult(Object result) {
		// An empty Intent goes back with result code 1002, and finish then closes the activity.
		Intent intent = new Intent();
		activity.setResult(1002,intent);
		activity.finish();
	}
}
