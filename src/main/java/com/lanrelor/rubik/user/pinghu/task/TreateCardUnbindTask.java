/*
 * Chains two requests: the unbind runs first, and only when the server answers with code 0 does
 * onResult start a TreateCardListTask for the same activity and target. An error answer only shows
 * its toast and does not reload the list.
 */
package com.lanrelor.rubik.user.pinghu.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Unbinds a treatment card, then reloads the card list.
 */
public class TreateCardUnbindTask extends RequestCallBackAdapter {

	public AppHttpRequest request;

	public TreateCardUnbindTask(Activity context, Object object) {
		super(context, object);
		request = new AppHttpRequest(context, this);
		request.apiCode = "U001023";
	}

	@Override
	public Object parse(JSONObject json) {
		return 1;
	}

	@Override
	public void onResult(Object result) {
		// The reloaded list, not this result, goes to the target's onLoadFinish.
		new TreateCardListTask(activity, target).request.execute();
	}
}
