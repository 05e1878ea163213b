/*
 * Sends the password change with the parameters the caller put on request before execute. On
 * success the 1 from parse is ignored: onResult posts a RegisterSuccessEvent on the shared bus
 * instead of calling the target, and on an error no event is posted.
 */
package com.lanrelor.rubik.user.pinghu.task;

import android.app.Activity;

import com.lanrelor.rubik.user.pinghu.event.RegisterSuccessEvent;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.BusProvider;
import zj.health.patient.RequestCallBackAdapter;

/**
 * Changes the password; on success posts RegisterSuccessEvent, which closes the screen.
 */
public class UpdatePassTask extends RequestCallBackAdapter {

	public AppHttpRequest request;

	public UpdatePassTask(Activity context, Object object) {
		super(context, object);
		request = new AppHttpRequest(context, this);
		request.apiCode = "U001004";
	}

	@Override
	public Object parse(JSONObject json) {
		return 1;
	}

	@Override
	public void onResult(Object result) {
		BusProvider.getInstance().post(new RegisterSuccessEvent());
	}
}
