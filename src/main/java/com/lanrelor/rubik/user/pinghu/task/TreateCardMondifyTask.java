/*
 * Sends the card change with the parameters that addParam put on request, which has to happen
 * before execute. parse ignores the answer's data, and its fixed 1 differs from the 0 of
 * TreateCardBindTask.
 */
package com.lanrelor.rubik.user.pinghu.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Modifies a bound treatment card. The result id 1 goes to the target's onResult.
 */
public class TreateCardMondifyTask extends RequestCallBackAdapter {

	public AppHttpRequest request;

	public TreateCardMondifyTask(Activity context, Object object) {
		super(context, object);
		request = new AppHttpRequest(context, this);
		request.apiCode = "U001022";
	}

	public void addParam(String key, String value) {
		request.add(key, value);
	}

	@Override
	public Object parse(JSONObject json) {
		return 1;
	}
}
