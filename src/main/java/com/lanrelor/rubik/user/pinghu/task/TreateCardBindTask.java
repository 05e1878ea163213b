/*
 * Sends the bind request with the parameters that addParam put on request, which must happen
 * before execute. parse reads nothing from the answer, and its fixed 0 differs from the 1 returned
 * by TreateCardMondifyTask.
 */
package com.lanrelor.rubik.user.pinghu.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Binds a new treatment card. The result id 0 goes to the target's onResult.
 */
public class TreateCardBindTask extends RequestCallBackAdapter {

	public AppHttpRequest request;

	public TreateCardBindTask(Activity context, Object object) {
		super(context, object);
		request = new AppHttpRequest(context, this);
		request.apiCode = "U001021";
	}

	public void addParam(String key, String value) {
		request.add(key, value);
	}

	@Override
	public Object parse(JSONObject json) {
		return 0;
	}
}
